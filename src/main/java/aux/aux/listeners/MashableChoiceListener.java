/*
 * Dialog click handler that downloads the picked URL as a timestamped .mp4 with a Mashable_
 * prefix, using the context reached through the holder's outer instance.
 */
package aux.aux.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.media.util.AppHelper;

public class MashableChoiceListener implements DialogInterface.OnClickListener{

    public final MashableDownloader.ParentHolder owner;
    public final ArrayList urls;

    public MashableChoiceListener(MashableDownloader.ParentHolder parentHolder, ArrayList urls1) {
        owner = parentHolder;
        urls = urls1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes urls, and each entry must be a String.
        AppHelper.downloadMedia(owner.outer.context, (String) urls.get(which), "Mashable_" + System.currentTimeMillis(), ".mp4");
    }
}
