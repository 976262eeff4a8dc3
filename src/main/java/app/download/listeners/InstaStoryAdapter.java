/*
 * Shows story items as thumbnail rows. Each bind loads the item's first image candidate with
 * Glide, shows a video badge for media type 2, and attaches three click listeners that each
 * receive this adapter and the row's item. The adapter keeps the list reference it is given.
 * Changes to that list therefore appear only once RecyclerView is notified.
 */
package app.download.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.downloader.allvideos.R;
import com.downloader.allvideos.models.storymodels.ModelInstaItem;

import java.util.ArrayList;

public class InstaStoryAdapter extends RecyclerView.Adapter<InstaStoryAdapter.InstaStoryViewHolder> {

    /**
     * This one context both inflates rows and owns the Glide requests.
     */
    public Context context;
    /**
     * The list is stored as passed, not copied, and may be null, which getItemCount treats as
     * empty.
     */
    public ArrayList<ModelInstaItem> items;

    public InstaStoryAdapter(Context context, ArrayList<ModelInstaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public InstaStoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the row takes its layout params, but attachToRoot is false
        // because RecyclerView attaches the view itself.
        return new InstaStoryViewHolder(LayoutInflater.from(context).inflate(R.layout.items_instastory_view_placeholder, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(InstaStoryViewHolder instaStoryViewHolder, int i) {
        ModelInstaItem item = items.get(i);
        // Any failure below is caught and printed, and binding goes on, so the click listeners are
        // still attached. Examples are missing image versions, an empty candidate list or a
        // non-ModelCandi entry. The image view is then cleared, so a recycled row shows no old image.
        try {
            // Media type 2 is treated as a video. Both branches set visibility because rows are
            // recycled, so a reused row must not keep the previous item's badge.
            if (item.getMedia_type() == 2) {
                instaStoryViewHolder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                instaStoryViewHolder.videoIcon.setVisibility(View.GONE);
            }

            // Only the first candidate is loaded, and no size selection is made among the others.
            Glide.with(context).load(item.getImage_versions2().getCandidates().get(0).getUrl())
                    .into(instaStoryViewHolder.storyImage);
            System.out.println("response1122ff3344554444tt:  "+item.getImage_versions2().getCandidates().get(0).getUrl());
        } catch (Exception e) {
            e.printStackTrace();
            instaStoryViewHolder.storyImage.setImageDrawable(null);
        }

        // New listeners are created on every bind and replace those of the row's previous item, so
        // a click always acts on the item now shown.
        instaStoryViewHolder.placeholderLayout.setOnClickListener(new PlaceholderClickListener(this, item));
        instaStoryViewHolder.downloadIcon.setOnClickListener(new DownloadClickListener(this, item));
        instaStoryViewHolder.clickLayout.setOnClickListener(new InstaStoryClickListener(this, item));

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public class InstaStoryViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout placeholderLayout;
        public ImageView storyImage, videoIcon, downloadIcon;
        public LinearLayout clickLayout;

        public InstaStoryViewHolder(View view) {
            super(view);
            // The holder keeps only the views that binding touches.
            placeholderLayout = view.findViewById(R.id.relativinstastoryplace);
            TextView profileUserName = view.findViewById(R.id.profileUserName);
            storyImage = view.findViewById(R.id.storyimgview);
            videoIcon = view.findViewById(R.id.storyVIDview);
            downloadIcon = view.findViewById(R.id.downloadID);
            clickLayout = view.findViewById(R.id.linlayoutclickinsta);
        }
    }
}
