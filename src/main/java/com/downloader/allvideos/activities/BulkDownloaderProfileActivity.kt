/*
 * Titles the screen with the "username" extra and requests the reels_media endpoint, under the
 * configured Instagram base, for the reel id in the "pkid" extra. The stored session cookie is
 * sent when there is one. A background thread parses the items of every reel into ModelInstaItem
 * objects, and the UI thread shows them three per row through InstaStoryAdapter. Any fetch or
 * parse error leaves the grid empty rather than ending the screen.
 */
package com.downloader.allvideos.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.listeners.InstaStoryAdapter
import app.media.util.helpers.iUtils
import app.util.SessionManager
import com.downloader.allvideos.R
import com.downloader.allvideos.models.storymodels.ModelInstaItem
import com.google.gson.Gson
import com.google.gson.JsonParser

/** A searched user's screen: the username (extra "username") and the story items of the user "pkid". */
class BulkDownloaderProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        findViewById<TextView>(R.id.list_title).text = intent.getStringExtra("username")
        val list = findViewById<RecyclerView>(R.id.list)
        list.layoutManager = GridLayoutManager(this, 3)
        val url = iUtils.instagramBase(this) + "/api/v1/feed/reels_media/?reel_ids=" + intent.getStringExtra("pkid")
        val cookie = SessionManager(this).cookie()
        Thread {
            val items = try {
                // fetch throws on any status other than 200, and the catch below handles that.
                val reels = JsonParser.parseString(iUtils.fetch(url, cookie)).asJsonObject.getAsJsonArray("reels_media")
                // flatMap joins the items of all returned reels, in order, into one list.
                reels.flatMap { reel -> reel.asJsonObject.getAsJsonArray("items").map { Gson().fromJson(it, ModelInstaItem::class.java) } }
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            // The adapter is set on the UI thread because views may only change there. It receives
            // a new ArrayList built from the items.
            runOnUiThread { list.adapter = InstaStoryAdapter(this, ArrayList(items)) }
        }.start()
    }
}
