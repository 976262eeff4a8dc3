/*
 * Button click handler that dismisses the static customDialog on DownloadVideosMain; the
 * constructor argument is not kept.
 */
package aux.aux.listeners;

import android.view.View;

import com.downloader.allvideos.webservices.DownloadVideosMain;

public class DismissButtonListener implements android.view.View.OnClickListener {

    public DismissButtonListener(DownloadVideosMain.DialogOwner dialogOwner) {
    }

    @Override
    public void onClick(View view) {
        DownloadVideosMain.customDialog.dismiss();
    }
}
