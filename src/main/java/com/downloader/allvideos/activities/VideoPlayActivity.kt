/*
 * Plays one video from the "videourl" extra in a VideoView with an anchored MediaController,
 * starting playback once the view reports it is prepared; a missing or empty path, or any playback
 * error, shows a toast and closes the screen through fail.
 */
package com.downloader.allvideos.activities

import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import app.util.AppUtils
import com.downloader.allvideos.R

/** Plays the video at the extra "videourl" (a file path or a link) with media controls. */
class VideoPlayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_play)
        val video = findViewById<VideoView>(R.id.video_view)
        val path = intent.getStringExtra("videourl")
        if (path.isNullOrEmpty()) {
            fail()
            return
        }
        video.setMediaController(MediaController(this).also { it.setAnchorView(video) })
        // Returning true marks the error as handled, so VideoView adds no error dialog of its own
        // and only fail runs.
        video.setOnErrorListener { _, _, _ ->
            fail()
            true
        }
        video.setOnPreparedListener { video.start() }
        video.setVideoPath(path)
    }

    private fun fail() {
        AppUtils.showToast(this, getString(R.string.somth_video_wrong))
        finish()
    }
}
