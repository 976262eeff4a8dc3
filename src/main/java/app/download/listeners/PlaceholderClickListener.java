package app.download.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.downloader.allvideos.R;
import com.downloader.allvideos.activities.VideoPlayActivity;
import com.downloader.allvideos.models.storymodels.ModelInstaItem;

import app.util.AppUtils;

/** The picture of a story item: opens a video in the player and an image in a viewer. */
public class PlaceholderClickListener implements View.OnClickListener {

    public final InstaStoryAdapter parent;
    public final ModelInstaItem item;

    public PlaceholderClickListener(InstaStoryAdapter parent, ModelInstaItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (item.getMedia_type() == 2) {
            parent.context.startActivity(new Intent(parent.context, VideoPlayActivity.class)
                    .putExtra("videourl", item.getVideo_versions().get(0).getUrl()));
            // Returning here keeps a video tap from also opening the image viewer below.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(item.getImage_versions2().getCandidates().get(0).getUrl()), "image/*");
        try {
            parent.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(parent.context, parent.context.getString(R.string.noApp_f));
        }
    }
}
