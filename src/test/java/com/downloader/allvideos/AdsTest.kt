/*
 * Each test drives a real MainActivity through Robolectric and checks the static state in AdHelper
 * and AppOpenManager. reset clears those statics first, because they outlive a single test and
 * would otherwise carry counts from one test into the next. The app is read through
 * RuntimeEnvironment and cast to App, whose appOpenManager the tests inspect and replace.
 */
package com.downloader.allvideos

import android.app.*
import android.content.*
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.main.support.helpers.*
import com.downloader.allvideos.activities.MainActivity
import com.downloader.allvideos.utils.AppOpenManager
import com.google.android.gms.ads.*
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/** Ad limits, the app-open ad cycle, no ads after the purchase, and the clipboard notification. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before fun reset() {
        AdHelper.bannerLoads = 0
        AdHelper.interstitialShows = 0
        AdHelper.interstitialAd = null
        AppOpenManager.isShowingAd = false
    }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * Launching MainActivity already loads one banner and shows one interstitial. The launch plus
     * the four explicit calls reach five banners, and the next call leaves five children and hides
     * the container.
     */
    @Test fun bannersStopAfterFiveAndInterstitialsAfterTen() {
        val activity = main().get()
        val container = activity.findViewById<FrameLayout>(R.id.banner_container)
        assertTrue(container.getChildAt(0) is AdView)
        assertEquals(1, AdHelper.interstitialShows)
        assertNotNull(AdHelper.interstitialAd)
        repeat(4) { AdHelper.showBanner(activity, container) }
        assertEquals(View.VISIBLE, container.visibility)
        AdHelper.showBanner(activity, container)
        assertEquals(5, container.childCount)
        assertEquals(View.GONE, container.visibility)
        // Twelve more loads on top of the launch's one stay capped at ten shows.
        repeat(12) { AdHelper.loadInterstitial(activity) }
        assertEquals(10, AdHelper.interstitialShows)
        // A failed load leaves no cached interstitial.
        InterstitialLoadCallback(activity).onAdFailedToLoad(LoadAdError(3, "no fill", "test"))
        assertNull(AdHelper.interstitialAd)
    }

    @Test fun appOpenAdShowsWhenAppComesToFront() {
        // The app preloads an app-open ad during its own startup, before any activity exists.
        val manager = app.appOpenManager!!
        val first = manager.appOpenAd
        assertNotNull(first)
        val controller = main()
        // shown, then dismissed: the next one is fetched
        val next = manager.appOpenAd
        assertNotNull(next)
        assertNotSame(first, next)
        assertFalse(AppOpenManager.isShowingAd)
        // With the app sent to the background and a show flagged as already in progress, a new
        // launch must neither show nor replace the cached ad.
        controller.pause().stop()
        AppOpenManager.isShowingAd = true
        main()
        assertSame(next, manager.appOpenAd)
        // a second screen while the app is already in front
        AppOpenManager.isShowingAd = false
        main()
        assertSame(next, manager.appOpenAd)
    }

    @Test fun noAdsOnceRemoved() {
        // The purchase marker is written before onCreate runs again. appOpenManager is nulled
        // first so that the null check proves onCreate did not create a manager.
        app.getSharedPreferences("whatsapp_pref", 0).edit().putString("inappads", "ppp").commit()
        app.appOpenManager = null
        app.onCreate()
        assertNull(app.appOpenManager)
        val activity = main().get()
        assertEquals(0, activity.findViewById<FrameLayout>(R.id.banner_container).childCount)
        assertEquals(0, AdHelper.bannerLoads)
        assertEquals(0, AdHelper.interstitialShows)
    }

    @Test fun copiedLinkIsNotifiedOnAppChannel() {
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("com.example.allinonevideodownloader")
        assertNotNull(channel)
        val activity = main().get()
        // The clipboard monitor is started by hand here. Idling the main looper delivers the
        // clip-change callback that posts notification 1.
        activity.startAutoDownload()
        activity.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("link", "https://example.com/v/1"))
        shadowOf(Looper.getMainLooper()).idle()
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).getNotification(1)
        assertEquals("https://example.com/v/1", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(activity.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(channel.id, notification.channelId)
        assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
    }
}
