/*
 * Retrofit callback that pulls a video URL out of a JSON response and starts its download. The URL
 * goes into the static DownloadVideosMain.videoUrl, which the download step reads and then resets
 * to empty. On failure, and on success with a URL, the shared loading dialog is dismissed unless
 * dialogDismissed is already set. When no URL is found, endLoading runs and an error toast
 * appears.
 */
package aux.aux.listeners;

import com.downloader.allvideos.R;
import com.downloader.allvideos.webservices.DownloadVideosMain;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.util.AppUtils;
import app.media.util.AppHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoResponseCallback implements Callback<JsonObject> {

    @Override
    public void onFailure(final Call<JsonObject> holder, final Throwable throwable) {
        System.out.println("response1122334455:   Failed0 " + holder);
        if (!DownloadVideosMain.dialogDismissed) {
            DownloadVideosMain.loadingDialog.dismiss();
        }
    }

    @Override
    public void onResponse(final Call<JsonObject> holder, final Response<JsonObject> response) {
        // Walks the response tree: photo, then the first main_mv_urls entry, then its url value. A
        // missing step leaves the URL empty.
        final JsonElement photo = response.body().get("photo");
        /**********   get video url ********************/
        JsonElement photodd = (photo != null) ? ((JsonObject) photo).get("main_mv_urls") : null;
        // Only the first array element is read, and an empty main_mv_urls array makes get(0) throw
        // here, outside the try below.
        photodd = (photodd != null) ? ((JsonArray) photodd).get(0).getAsJsonObject().get("url") : null;
        DownloadVideosMain.videoUrl = (photodd != null) ? photodd.getAsString() : "";

        /************ got video url ****************/
        System.out.println("response1122334455worURL:   " + DownloadVideosMain.videoUrl);

        /************ start to download **********/
        if (!DownloadVideosMain.videoUrl.equals("")) {
            try {
                if (!DownloadVideosMain.dialogDismissed) {
                    DownloadVideosMain.loadingDialog.dismiss();
                }
                AppHelper.downloadMedia(DownloadVideosMain.context, DownloadVideosMain.videoUrl, "snackvideo_" + System.currentTimeMillis(), ".mp4");
                // Reset once the download is handed off, so the shared field does not keep a stale
                // URL.
                DownloadVideosMain.videoUrl = "";
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from dismissing the dialog or starting the download ends here with
                // the generic toast, and videoUrl stays set.
                AppUtils.showToast(DownloadVideosMain.context, DownloadVideosMain.context.getString(R.string.somthing));
            }

        } else {
            // No video found: the loading ends with a message.
            DownloadVideosMain.endLoading();
            AppUtils.showToast(DownloadVideosMain.context, DownloadVideosMain.context.getString(R.string.somthing));
        }
    }
}
