/*
 * Dialog button handler that dismisses whichever dialog sent the click, so one instance can serve
 * any dialog; its constructor argument is unused.
 */
package aux.aux.listeners;

import android.content.DialogInterface;

import com.downloader.allvideos.webservices.FbVideoDownloader;

public class DismissOnClickListener implements DialogInterface.OnClickListener{

    public DismissOnClickListener(FbVideoDownloader.FbDialogOwner fbDialogOwner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
