/*
 * Runs on its own thread: it fetches the page without a cookie, scans the text for absolute
 * http(s) links that contain ".mp4", and keeps each distinct URL once, in the order found. It then
 * switches to the UI thread and passes the list to DownloadVideosMain.offerChoices, along with a
 * MashableChoiceListener that reaches this downloader through a ParentHolder. A failed fetch is
 * only logged, so the choices are offered with whatever was collected, which may be nothing.
 */
package aux.aux.listeners;

import android.app.Activity;

import com.downloader.allvideos.webservices.DownloadVideosMain;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.media.util.helpers.iUtils;

/** Fetches a Mashable page, collects the mp4 URLs it names and offers them in a list. */
public class MashableDownloader extends Thread {

    private static final Pattern VIDEO_URL = Pattern.compile("https?://[^\"'\\s<>]+?\\.mp4[^\"'\\s<>]*");

    public final Activity context;
    public final String url;

    public MashableDownloader(Activity context, String url) {
        this.context = context;
        this.url = url;
    }

    /** Owner of the choice listener: reaches this downloader's context. */
    public static class ParentHolder {
        public final MashableDownloader outer;

        public ParentHolder(MashableDownloader outer) {
            this.outer = outer;
        }
    }

    @Override
    public void run() {
        ArrayList<String> urls = new ArrayList<>();
        try {
            Matcher matcher = VIDEO_URL.matcher(iUtils.fetch(url, null));
            while (matcher.find()) {
                // A link that appears several times in the page is kept only once.
                if (!urls.contains(matcher.group())) {
                    urls.add(matcher.group());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.runOnUiThread(() -> DownloadVideosMain.offerChoices(context, urls, new MashableChoiceListener(new ParentHolder(this), urls)));
    }
}
