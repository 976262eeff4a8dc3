package app.download.listeners;

import com.downloader.allvideos.models.storymodels.ModelInstaItem;

/** The download icon of a story item: saves it as a tap on the row does. */
public class DownloadClickListener extends InstaStoryClickListener {

    public DownloadClickListener(InstaStoryAdapter parent, ModelInstaItem item) {
        super(parent, item);
    }
}
