/*
 * Builds the audio list from the files in Download/InstaStory/audios and hands them to
 * AudioPlayerHost, together with a PlayerOwner that wraps this activity. The activity holds the
 * one MediaPlayer and a pending Runnable, and ResetRunnable reads and replaces both. The handler
 * runs on the main looper. onDestroy clears whatever is still queued on that handler and releases
 * the player.
 */
package app.media.util.player;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.allvideos.R;
import com.downloader.allvideos.models.SongInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.download.listeners.AudioPlayerHost;

/** Lists the saved audio files (Download/InstaStory/audios), each with a play/stop button. */
public class PlayerActivity extends AppCompatActivity {

    /**
     * Stays null while nothing plays. ResetRunnable creates it, and sets it back to null when
     * preparing fails.
     */
    public MediaPlayer mediaPlayer;
    public Runnable pendingRunnable;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.list_title)).setText(R.string.audio);
        List<SongInfo> songs = new ArrayList<>();
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/audios").listFiles();
        // listFiles returns null when the folder is missing or unreadable. In that case the list
        // simply stays empty.
        if (files != null) {
            for (File file : files) {
                songs.add(new SongInfo(file.getName(), file.getAbsolutePath()));
            }
        }
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new AudioPlayerHost(new PlayerOwner(this), songs));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null drops every callback and message queued on this handler, so nothing posted
        // to it runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field after release keeps later code from using a released player.
            mediaPlayer = null;
        }
    }
}
