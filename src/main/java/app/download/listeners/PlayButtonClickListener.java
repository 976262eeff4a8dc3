/*
 * Toggles audio playback for one song row, using the button label as the play/stop state. If the
 * label is the stop string, the click stops and releases the MediaPlayer shared on PlayerActivity,
 * then resets the label to play. Otherwise it releases any running player and schedules a
 * ResetRunnable 100 ms later, replacing whatever runnable was still pending. The activity's
 * mediaPlayer, handler and pendingRunnable are shared by all rows, so only one song plays at a
 * time.
 */
package app.download.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;

import com.downloader.allvideos.R;
import com.downloader.allvideos.models.SongInfo;

import app.media.util.player.PlayerActivity;
import app.media.util.player.PlayerOwner;
import app.media.util.player.ResetRunnable;

public class PlayButtonClickListener implements View.OnClickListener {
    public final AudioPlayerHost player;
    public final AudioPlayerHost.Holder holder;
    public final SongInfo info;
    public final int index;

    public PlayButtonClickListener(AudioPlayerHost aPlayer, AudioPlayerHost.Holder aHolder, SongInfo aInfo, int aIndex) {
        this.player = aPlayer;
        this.holder = aHolder;
        this.info = aInfo;
        this.index = aIndex;
    }

    @Override
    public void onClick(View paramView) {
       AudioPlayerHost.Callback callback = this.player.session;
       // With no session the click is ignored.
       if (callback != null)  {
           Button button = this.holder.button;
           SongInfo songInfo = this.info;
           // The session must be a PlayerOwner, which gives access to the activity that holds the
           // player and handler.
           PlayerOwner owner = (PlayerOwner) callback;
           try {
               // The state is read from the localized button text, so the label must match
               // R.string.stop_btn exactly for a stop to happen.
               if (button.getText().equals(owner.activity.getString(R.string.stop_btn))) {
                   // Stop the current playback and release the player
                   owner.activity.mediaPlayer.stop();
                   owner.activity.mediaPlayer.reset();
                   // The order stop, reset, release frees the native player, and the field is then
                   // nulled so later clicks see that no player exists.
                   owner.activity.mediaPlayer.release();
                   PlayerActivity activity = owner.activity;
                   activity.mediaPlayer = null;
                   button.setText(activity.getString(R.string.play));
               } else {
                   MediaPlayer mediaPlayer = owner.activity.mediaPlayer;
                   // Another row may have left a player running, and it is released before a new
                   // song is scheduled.
                   if (mediaPlayer != null) {
                       mediaPlayer.stop();
                       owner.activity.mediaPlayer.reset();
                       owner.activity.mediaPlayer.release();
                       owner.activity.mediaPlayer = null;
                   }
                   PlayerActivity activity = owner.activity;
                   ResetRunnable runnable = new ResetRunnable(owner, songInfo, button);
                   // Dropping the pending runnable first means rapid taps within 100 ms start only
                   // the last tapped song.
                   activity.handler.removeCallbacks(activity.pendingRunnable);
                   activity.pendingRunnable = runnable;
                   activity.handler.postDelayed(runnable, 100L);
               }
           } catch (Exception e) {
               // Any failure, such as stopping a player in an illegal state, sets the label back
               // to play so the next tap tries to start again.
               button.setText(owner.activity.getString(R.string.play));
           }
       }
    }
}
