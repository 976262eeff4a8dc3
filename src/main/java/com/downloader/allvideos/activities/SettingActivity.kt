/*
 * Reuses the list layout's title as the result line and its action button as the update check. A
 * tap reads the installed versionName into an Update object. A background thread then asks
 * AppHelper for the store's latest version and compares the two, and the UI thread shows
 * update_available or no_update.
 */
package com.downloader.allvideos.activities

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.media.util.AppHelper
import com.github.javiersantos.appupdater.enums.UpdateFrom
import com.github.javiersantos.appupdater.objects.Update
import com.downloader.allvideos.R

/** Settings: the update check, which says whether the store has a newer version than this one. */
class SettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        val result = findViewById<TextView>(R.id.list_title)
        result.setText(R.string.settings)
        val check = findViewById<Button>(R.id.list_action)
        check.setText(R.string.check_update)
        check.visibility = Button.VISIBLE
        check.setOnClickListener {
            val installed = Update()
            // Read on the UI thread before the thread starts, and only the version name takes part
            // in the comparison.
            installed.latestVersion = packageManager.getPackageInfo(packageName, 0).versionName
            Thread {
                // Runs on a background thread so the click returns at once. The result text is set
                // back on the UI thread.
                val latest = AppHelper.checkForUpdate(this, UpdateFrom.GOOGLE_PLAY)
                val newer = AppHelper.isNewerVersion(installed, latest)
                runOnUiThread { result.setText(if (newer) R.string.update_available else R.string.no_update) }
            }.start()
        }
    }
}
