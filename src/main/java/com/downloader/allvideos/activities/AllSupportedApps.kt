/*
 * Shows eight app names from string resources on the shared list layout, one item_file row each,
 * through RowAdapter. The rows hold resource ids, so their text follows the current locale.
 */
package com.downloader.allvideos.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.downloader.allvideos.R

/** Lists the apps whose links the download screen takes and whose buttons it shows. */
class AllSupportedApps : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        findViewById<TextView>(R.id.list_title).setText(R.string.supported_apps)
        // The order of this list is the order of the rows on screen.
        val apps = listOf(
            R.string.roposo, R.string.sharechat, R.string.likee, R.string.facebook, R.string.tiktok,
            R.string.instagram, R.string.twitter, R.string.youtube
        )
        val list = findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(this)
        // setText with an Int resolves the string resource rather than printing the number.
        list.adapter = RowAdapter(apps) { row, name -> row.findViewById<TextView>(R.id.file_name).setText(name) }
    }
}
