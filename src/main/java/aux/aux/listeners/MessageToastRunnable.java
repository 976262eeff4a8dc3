package aux.aux.listeners;

import app.media.util.ui.ToastUtils;

import com.downloader.allvideos.R;
import com.downloader.allvideos.webservices.DownloadVideosMain;
import com.downloader.allvideos.webservices.FbVideoDownloader;

public class MessageToastRunnable implements Runnable{

    public MessageToastRunnable(FbVideoDownloader.FbResultHolder fbResultHolder) {
    }

    @Override
    public void run() {
        // Resolves the string resource to text first, because ToastUtils.show takes the message as
        // a string.
        ToastUtils.show(DownloadVideosMain.context, DownloadVideosMain.context.getResources().getString(R.string.somthing));
    }
}
