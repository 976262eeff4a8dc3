/*
 * Dialog click handler that dismisses the shared loading dialog unless the static dialogDismissed
 * flag is already set; the constructor argument is never stored.
 */
package aux.aux.listeners;

import android.content.DialogInterface;

import com.downloader.allvideos.webservices.DownloadVideosMain;

public class ConditionalDismissListener implements DialogInterface.OnClickListener{

    public ConditionalDismissListener(DownloadVideosMain.CallbackOwner callbackOwner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!DownloadVideosMain.dialogDismissed) {
            DownloadVideosMain.loadingDialog.dismiss();
        }
    }
}
