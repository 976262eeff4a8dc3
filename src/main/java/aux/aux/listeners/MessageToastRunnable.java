package aux.aux.listeners;

import app.util.AppUtils;

import com.downloader.allvideos.R;
import com.downloader.allvideos.webservices.DownloadVideosMain;
import com.downloader.allvideos.webservices.FbVideoDownloader;

public class MessageToastRunnable implements Runnable{

    public MessageToastRunnable(FbVideoDownloader.FbResultHolder fbResultHolder) {
    }

    @Override
    public void run() {
        // Resolves the string resource to text first, because AppUtils.showToast takes the message as
        // a string.
        AppUtils.showToast(DownloadVideosMain.context, DownloadVideosMain.context.getResources().getString(R.string.somthing));
    }
}
