/*
 * Handles a tap on a story item by downloading its first media version under the name
 * "instastory_" followed by the item id. The media type chooses whether it is saved as mp4 or png.
 */
package app.download.listeners;

import app.core.util.text.MessageFactory;

import android.view.View;

import com.downloader.allvideos.models.storymodels.ModelCandi;
import com.downloader.allvideos.models.storymodels.ModelInstaItem;
import com.downloader.allvideos.models.storymodels.ModelVersionOfVideo;

import app.media.util.AppHelper;

public class InstaStoryClickListener implements View.OnClickListener {

    public final InstaStoryAdapter parent;
    public final ModelInstaItem item;


    public InstaStoryClickListener(InstaStoryAdapter parent, ModelInstaItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        // Media type 2 is a video; anything else is saved as an image
        if (item.getMedia_type() == 2) {
            // Only the first entry of the video versions list is used, and an empty list makes
            // get(0) throw.
            ModelVersionOfVideo video_version = (ModelVersionOfVideo) item.getVideo_versions().get(0);
            AppHelper.downloadMedia(parent.context, video_version.getUrl(), MessageFactory.newBuilder("instastory_").append(item.getId()).toString(), ".mp4");
        } else {
            // The first image candidate is taken in the same way, and the cast expects the list to
            // hold ModelCandi objects.
            ModelCandi candiate = (ModelCandi) item.getImage_versions2().getCandidates().get(0);
            AppHelper.downloadMedia(parent.context, candiate.getUrl(), MessageFactory.newBuilder("instastory_").append(item.getId()).toString(), ".png");
        }

    }

}
