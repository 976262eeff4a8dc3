package com.downloader.allvideos

import android.app.Application
import android.content.Context
import app.main.support.helpers.NotificationHelper
import com.downloader.allvideos.utils.AppOpenManager

/** Creates the notification channel and, until ads are removed, the app-open ad manager. */
class App : Application() {

    var appOpenManager: AppOpenManager? = null

    override fun onCreate() {
        super.onCreate()
        NotificationHelper(this)
        if (getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getString("inappads", "nnn") != "ppp") {
            appOpenManager = AppOpenManager(this)
        }
    }
}
