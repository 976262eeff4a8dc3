/*
 * Counts started activities through lifecycle callbacks it registers on construction, and shows
 * the held app-open ad when that count reaches one, as the app returns to the front. fetchAd loads
 * into appOpenAd only while none is held, and a failed load leaves it null. isShowingAd lives in
 * the companion object, shared by every instance, and a true value blocks a show.
 */
package com.downloader.allvideos.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.main.support.helpers.AppOpenAdCallback
import com.downloader.allvideos.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Fetches an app-open ad and shows it each time the app comes to the front, unless one is showing;
 * AppOpenAdCallback clears it and fetches the next once it is dismissed.
 */
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks {

    @JvmField
    var appOpenAd: AppOpenAd? = null
    private var startedActivities = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
        fetchAd()
    }

    fun fetchAd() {
        // Returns early while an ad is held, so a fresh load needs appOpenAd cleared first.
        if (appOpenAd != null) return
        AppOpenAd.load(application, application.getString(R.string.AdmobAppOpen), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    appOpenAd = null
                }
            })
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        val ad = appOpenAd
        // Only the first start shows the ad: moving between activities starts the next before
        // stopping the last, so the count stays above zero. Returning from the home screen takes
        // it from 0 to 1 and shows the ad, while 1 to 2 does not.
        if (startedActivities == 1 && !isShowingAd && ad != null) {
            ad.setFullScreenContentCallback(AppOpenAdCallback(this))
            ad.show(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmField
        var isShowingAd = false
    }
}
