/*
 * Downloads a video through AppHelper.downloadMedia, using the parent's context and a name built
 * as the parent's username, an underscore and the video title.
 */
package app.download.listeners;

import android.view.View;

import com.downloader.allvideos.models.DlApismodels.Video;

import app.media.util.AppHelper;

public class VideoDownloadClickListener implements View.OnClickListener {

    public final StoryItemHolder parent;
    public final Video video;

    public VideoDownloadClickListener(StoryItemHolder aController, Video aVideo) {
        this.parent = aController;
        this.video = aVideo;
    }

    @Override
    public void onClick(View v) {
        // The extension comes from EXT: "com" or empty gives ".mp4", and any other value is
        // prefixed with a dot, so "gif" gives ".gif" and "webm" gives ".webm".
        if (video.getEXT().equals("com") || video.getEXT().equals("")) {
            AppHelper.downloadMedia(parent.context, video.getURL(), parent.username + "_" + video.getTitle(), ".mp4");
        } else if (video.getEXT().equals("gif")) {
            AppHelper.downloadMedia(parent.context, video.getURL(), parent.username + "_" + video.getTitle(), "." + video.getEXT());
        } else {
            AppHelper.downloadMedia(parent.context, video.getURL(), parent.username + "_" + video.getTitle(), "." + video.getEXT());
        }
    }
}
