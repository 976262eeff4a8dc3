/*
 * Downloads the holder's URL as an mp4, named after the holder's name plus the tap time in
 * milliseconds.
 */
package app.download.listeners;

import android.view.View;

import app.media.util.AppHelper;

public class VideoUrlClickListener implements View.OnClickListener {
    public final StoryItemHolder parent;

    public VideoUrlClickListener(StoryItemHolder parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        AppHelper.downloadMedia(parent.context, parent.url, parent.name + "_" + System.currentTimeMillis(), ".mp4");
    }
}
