/*
 * Handles a tap on one format entry by passing the format's URL to AppHelper.downloadMedia with
 * the holder's context. The file is named after the holder's name, an underscore and the current
 * time in milliseconds, and the extension comes from the format.
 */
package app.download.listeners;

import app.core.util.text.MessageFactory;

import android.view.View;

import com.downloader.allvideos.models.DlApismodels.Format;

import app.media.util.AppHelper;

public class FormatClickListener implements View.OnClickListener {

    public final StoryItemHolder parent;
    public final com.downloader.allvideos.models.DlApismodels.Format format;

    public FormatClickListener(StoryItemHolder parent, Format format) {
        this.parent = parent;
        this.format = format;
    }

    @Override
    public void onClick(View view) {
        // An empty or "com" extension is saved as mp4
        if (format.getEXT().equals("com") || format.getEXT().equals(""))
            AppHelper.downloadMedia(parent.context, format.getURL(), parent.name + "_" + System.currentTimeMillis(), ".mp4");
        else if (format.getEXT().equals("gif"))
            AppHelper.downloadMedia(parent.context, format.getURL(), parent.name + "_" + System.currentTimeMillis(), MessageFactory.newBuilder(".").append(format.getEXT()).toString());
        else
            AppHelper.downloadMedia(parent.context, format.getURL(), parent.name + "_" + System.currentTimeMillis(), MessageFactory.newBuilder(".").append(format.getEXT()).toString());
    }

}
