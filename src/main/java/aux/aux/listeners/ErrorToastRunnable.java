/*
 * Runnable that shows the generic somthing string as a toast through the static DownloadVideosMain
 * context; the task argument is not kept.
 */
package aux.aux.listeners;

import com.downloader.allvideos.R;
import com.downloader.allvideos.webservices.DownloadVideosMain;
import com.downloader.allvideos.webservices.FbVideoDownloader;

import app.util.AppUtils;

public class ErrorToastRunnable implements Runnable{

    public ErrorToastRunnable(FbVideoDownloader.FbDownloadTask fbDownloadTask) {
    }

    @Override
    public void run() {
        AppUtils.showToast(DownloadVideosMain.context, DownloadVideosMain.context.getString(R.string.somthing));
    }
}
