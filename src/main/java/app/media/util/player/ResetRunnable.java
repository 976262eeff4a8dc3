/*
 * When run, it clears the activity's pending runnable and builds a new MediaPlayer on the song's
 * path. It prepares that player synchronously, starts it, and labels the row's button as stop. On
 * a failure it releases the player, nulls the field and restores the play label, leaving the
 * activity with no player.
 */
package app.media.util.player;

import android.media.MediaPlayer;
import android.widget.Button;

import com.downloader.allvideos.R;
import com.downloader.allvideos.models.SongInfo;

/** The deferred start of one row's playback: a new player on the file, and the button turns to stop. */
public class ResetRunnable implements Runnable {
    public final PlayerOwner owner;
    public final SongInfo songInfo;
    public final Button button;

    public ResetRunnable(PlayerOwner owner, SongInfo songInfo, Button button) {
        this.owner = owner;
        this.songInfo = songInfo;
        this.button = button;
    }

    @Override
    public void run() {
        PlayerActivity activity = owner.activity;
        // Cleared first, so the activity no longer sees this start as pending, even if playback
        // then fails.
        activity.pendingRunnable = null;
        try {
            activity.mediaPlayer = new MediaPlayer();
            activity.mediaPlayer.setDataSource(songInfo.path);
            // prepare blocks until the file is ready, on whichever thread runs this runnable.
            activity.mediaPlayer.prepare();
            activity.mediaPlayer.start();
            button.setText(activity.getString(R.string.stop_btn));
        } catch (Exception e) {
            e.printStackTrace();
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
            button.setText(activity.getString(R.string.play));
        }
    }
}
