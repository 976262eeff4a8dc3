package com.downloader.allvideos.activities

import android.net.Uri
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        val storage = Environment.getExternalStorageDirectory()
        val saved = File(storage, "Download/AIO_Status_Saver")
        saved.mkdirs()
        val list = findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(this)
        if (intent.getStringExtra("frag") == "download") {
            findViewById<TextView>(R.id.list_title).setText(R.string.saved_statuses)
            val owner = StoryListOwner(this)
            list.adapter = RowAdapter(saved.listFiles()?.toList() ?: emptyList()) { row, file ->
                row.findViewById<TextView>(R.id.file_name).text = file.name
                button(row, R.id.file_primary, R.string.open, GalleryFileClickListener(owner, GalleryModel(Uri.fromFile(file)), file))
                button(row, R.id.file_secondary, R.string.delete) {
                    AppHelper.deleteMediaFile(this, file.absolutePath, file.name.endsWith(".mp4"))
                }
            }
        } else {
            findViewById<TextView>(R.id.list_title).setText(R.string.status_saver)
            val statuses = listOf("WhatsApp/Media/.Statuses", "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
                .flatMap { File(storage, it).listFiles()?.toList() ?: emptyList() }
            list.adapter = RowAdapter(statuses) { row, file ->
                row.findViewById<TextView>(R.id.file_name).text = file.name
                button(row, R.id.file_primary, R.string.save) {
                    val done = AppHelper.copyToDownloads(this, Uri.fromFile(file).toString())
                    AppUtils.showToast(this, getString(if (done) R.string.don_start else R.string.error_occ))
                }
            }
        }
    }

    private fun button(row: View, id: Int, text: Int, listener: View.OnClickListener) {
        val button = row.findViewById<Button>(id)
        button.setText(text)
        button.visibility = View.VISIBLE
        button.setOnClickListener(listener)
    }
}
