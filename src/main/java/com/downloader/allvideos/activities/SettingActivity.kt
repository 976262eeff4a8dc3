package com.downloader.allvideos.activities

import aUM.AuN.aux.aux.COR.aux
import aUM.AuN.aux.aux.CoY.AUZ
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.media.util.AppHelper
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
            val installed = aux()
            installed.aux = packageManager.getPackageInfo(packageName, 0).versionName
            Thread {
                val latest = AppHelper.checkForUpdate(this, AUZ.GOOGLE_PLAY)
                val newer = AppHelper.isNewerVersion(installed, latest)
                runOnUiThread { result.setText(if (newer) R.string.update_available else R.string.no_update) }
            }.start()
        }
    }
}
