/*
 * Lists files in a RecyclerView in one of two modes picked by the "frag" extra: statuses read from
 * two messenger folders, each with a save button, or the files already in the saved folder, each
 * with open and delete buttons. Both modes build rows through RowAdapter with a binder lambda, and
 * both use the button helper to label, show and wire a row's buttons. A delete refreshes the list
 * at once below Android 11. From Android 11 on, the refresh waits until onActivityResult sees the
 * confirmed result.
 */
package com.downloader.allvideos.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.listeners.GalleryFileClickListener
import app.download.listeners.StoryListOwner
import app.media.util.AppHelper
import app.util.AppUtils
import com.downloader.allvideos.R
import com.downloader.allvideos.models.GalleryModel
import java.io.File

/**
 * Extra "frag" = "status": the messenger's statuses, each with save (to Download/AIO_Status_Saver);
 * "download": the saved ones, each with open and delete.
 */
class StatusSaverActivity : AppCompatActivity() {

    /**
     * External storage root; both status folders and the saved folder are resolved against it.
     */
    private val storage by lazy { Environment.getExternalStorageDirectory() }
    private val saved by lazy { File(storage, "Download/AIO_Status_Saver") }
    private val list by lazy { findViewById<RecyclerView>(R.id.list) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        list.layoutManager = LinearLayoutManager(this)
        // Any other value, including a missing extra, gives the status mode.
        if (intent.getStringExtra("frag") == "download") {
            findViewById<TextView>(R.id.list_title).setText(R.string.saved_statuses)
            showSaved()
        } else {
            findViewById<TextView>(R.id.list_title).setText(R.string.status_saver)
            // The older and the newer location are both read and their files joined; a folder that
            // is missing or unreadable gives null from listFiles and adds nothing. Files whose
            // names begin with a dot count as hidden and are left out.
            val statuses = listOf("WhatsApp/Media/.Statuses", "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
                .flatMap { File(storage, it).listFiles()?.filter { file -> !file.isHidden } ?: emptyList() }
            list.adapter = RowAdapter(statuses) { row, file ->
                row.findViewById<TextView>(R.id.file_name).text = file.name
                button(row, R.id.file_primary, R.string.save) {
                    // The file URI goes in as a string, and the returned flag picks the toast
                    // text.
                    val done = AppHelper.copyToDownloads(this, Uri.fromFile(file).toString())
                    AppUtils.showToast(this, getString(if (done) R.string.don_start else R.string.error_occ))
                }
            }
        }
    }

    private fun showSaved() {
        val owner = StoryListOwner(this)
        // Each call builds a new adapter from a fresh listing, so a refresh after a delete drops
        // the deleted row; a missing folder gives an empty list.
        list.adapter = RowAdapter(saved.listFiles()?.toList() ?: emptyList()) { row, file ->
            row.findViewById<TextView>(R.id.file_name).text = file.name
            button(row, R.id.file_primary, R.string.open, GalleryFileClickListener(owner, GalleryModel(Uri.fromFile(file)), file))
            button(row, R.id.file_secondary, R.string.delete) {
                // The flag tells deleteMediaFile whether the file is an .mp4 video.
                AppHelper.deleteMediaFile(this, file.absolutePath, file.name.endsWith(".mp4"))
                // From Android 11 on, the list is not refreshed here; it is rebuilt once the
                // system's confirmation arrives in onActivityResult.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) showSaved()
            }
        }
    }

    /** The system's answer to AppHelper.deleteMediaFile's request 123: once confirmed, the saved list is shown anew. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123 && resultCode == RESULT_OK) showSaved()
    }

    /**
     * Labels the button, makes it visible and sets its listener; status rows wire one button this
     * way, saved rows two.
     */
    private fun button(row: View, id: Int, text: Int, listener: View.OnClickListener) {
        val button = row.findViewById<Button>(id)
        button.setText(text)
        button.visibility = View.VISIBLE
        button.setOnClickListener(listener)
    }
}
