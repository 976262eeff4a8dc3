/*
 * Lists the files of Download/InstaStory/videos and Download/InstaStory/images together, ordered
 * by wrapping the oldest-first LastModifiedFileComparator in ReversedFileComparator. Each row
 * shows the file name. A tap hands a GalleryFileClickListener a StoryListOwner for this screen, a
 * GalleryModel built from the file's URI, and the file. The list's action button is relabelled as
 * audio and opens PlayerActivity.
 */
package com.downloader.allvideos.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.listeners.GalleryFileClickListener
import app.download.listeners.StoryListOwner
import app.file.sort.LastModifiedFileComparator
import app.file.sort.ReversedFileComparator
import app.media.util.player.PlayerActivity
import com.downloader.allvideos.R
import com.downloader.allvideos.models.GalleryModel
import java.io.File

/** The saved videos and images (Download/InstaStory), newest first; a button opens the audio list. */
class GalleryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        findViewById<TextView>(R.id.list_title).setText(R.string.gallery)
        val audio = findViewById<Button>(R.id.list_action)
        audio.setText(R.string.audio)
        audio.visibility = Button.VISIBLE
        audio.setOnClickListener { startActivity(Intent(this, PlayerActivity::class.java)) }

        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory")
        // A missing or unreadable subfolder gives null from listFiles and adds nothing. Example:
        // files modified at times 10, 30 and 20 come out as 30, 20, 10 once the ascending order is
        // reversed.
        val files = listOf("videos", "images").flatMap { File(folder, it).listFiles()?.toList() ?: emptyList() }
            .sortedWith(ReversedFileComparator(LastModifiedFileComparator()))
        // One owner is shared by all rows, since every row opens from this screen.
        val owner = StoryListOwner(this)
        val list = findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = RowAdapter(files) { row, file ->
            row.findViewById<TextView>(R.id.file_name).text = file.name
            row.setOnClickListener(GalleryFileClickListener(owner, GalleryModel(Uri.fromFile(file)), file))
        }
    }
}
