/*
 * Fetches a page off the main thread, pulls video source URLs and the page title out of its raw
 * text with two regular expressions, and lists them as buttons in an alert dialog. start launches
 * FbDownloadTask, which fetches the page and hands it to FbResultHolder, whose constructor does
 * all the parsing. Back on the main thread the loading indicator ends first. Then the dialog
 * opens, or a message toast runs when no source matched, or an error toast runs when the fetch or
 * the parsing threw.
 */
package com.downloader.allvideos.webservices;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.downloader.allvideos.R;
import com.downloader.allvideos.models.DlApismodels.Format;
import com.downloader.allvideos.models.DlApismodels.Video;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.download.listeners.FormatClickListener;
import app.download.listeners.StoryItemHolder;
import app.download.listeners.VideoDownloadClickListener;
import app.download.listeners.VideoUrlClickListener;
import app.media.util.helpers.iUtils;
import aux.aux.listeners.DismissOnClickListener;
import aux.aux.listeners.ErrorToastRunnable;
import aux.aux.listeners.MessageToastRunnable;

/**
 * Fetches a Facebook video page, reads its video sources and offers them in a result dialog.
 */
public class FbVideoDownloader {

    /**
     * Matches one of four source keys, quoted or not, then a colon and a double-quoted value.
     * Group 2 is the value up to the next quote, so "hd_src":"https:\/\/a\/v.mp4" captures
     * https:\/\/a\/v.mp4 with its slashes still escaped.
     */
    private static final Pattern SOURCE = Pattern.compile("\"?(playable_url_quality_hd|playable_url|hd_src|sd_src)\"?\\s*:\\s*\"([^\"]+)\"");
    /**
     * The title text may not contain '<', so a title with markup inside it does not match and the
     * fallback name is used.
     */
    private static final Pattern TITLE = Pattern.compile("<title>([^<]*)</title>");

    public final Activity context;
    public final String url;

    public FbVideoDownloader(Activity context, String url) {
        this.context = context;
        this.url = url;
    }

    public void start() {
        new Thread(new FbDownloadTask()).start();
    }

    /** Owner of the result dialog's close button. */
    public static class FbDialogOwner {
    }

    /** The fetch of the page, off the main thread. */
    public class FbDownloadTask implements Runnable {
        @Override
        public void run() {
            Runnable outcome;
            try {
                FbResultHolder result = new FbResultHolder(iUtils.fetch(url, null));
                // Choosing result::show only when a source was found is what keeps the
                // videos.get(0) in show from failing on an empty list.
                outcome = result.videos.isEmpty() ? new MessageToastRunnable(result) : result::show;
            } catch (Exception e) {
                e.printStackTrace();
                outcome = new ErrorToastRunnable(this);
            }
            // Both runnables are posted to the main thread in this order, so the loading indicator
            // ends before the dialog or toast appears.
            context.runOnUiThread(DownloadVideosMain::endLoading);
            context.runOnUiThread(outcome);
        }
    }

    /** The page's title and its video sources: the first as the video, each as a format. */
    public class FbResultHolder {
        public final String title;
        public final List<Video> videos = new ArrayList<>();
        public final List<Format> formats = new ArrayList<>();

        public FbResultHolder(String page) {
            Matcher titleMatcher = TITLE.matcher(page);
            title = titleMatcher.find() ? titleMatcher.group(1).trim() : "facebook_video";
            Matcher matcher = SOURCE.matcher(page);
            while (matcher.find()) {
                String source = matcher.group(2).replace("\\/", "/");
                // Only the first match in page order becomes the video, so a page that lists
                // sd_src before hd_src makes the SD source the main video.
                if (videos.isEmpty()) {
                    videos.add(new Video(title, source, "mp4"));
                }
                // Every match also becomes a format row, including repeats of the same URL.
                formats.add(new Format(source, "mp4"));
            }
        }

        public void show() {
            StoryItemHolder holder = new StoryItemHolder(context, title, "facebook", videos.get(0).getURL());
            LinearLayout rows = new LinearLayout(context);
            rows.setOrientation(LinearLayout.VERTICAL);
            for (Video video : videos) {
                rows.addView(row(video.getTitle(), new VideoDownloadClickListener(holder, video)));
            }
            for (Format format : formats) {
                rows.addView(row(format.getURL(), new FormatClickListener(holder, format)));
            }
            rows.addView(row(context.getString(R.string.download), new VideoUrlClickListener(holder)));
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(rows)
                    .setNegativeButton(R.string.close, new DismissOnClickListener(new FbDialogOwner()))
                    .show();
        }

        private Button row(String text, Button.OnClickListener listener) {
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(listener);
            return button;
        }
    }
}
