/*
 * Drives MainActivity under Robolectric through several areas: menu navigation, pasted and copied
 * links, the auto-download prompt, language choice, the exit dialog, the permission rationale and
 * billing. Each test builds its own activity through start(), which also runs pending main-looper
 * work. Tests that fetch links store a MockWebServer URL under "instagram_base" before start(), so
 * requests go to the local server. The server is shut down after every test. AdHelper.bannerLoads
 * is reset to zero before every test. Dialogs are read through ShadowDialog and answered with
 * tap(), which idles after each click.
 */
package com.downloader.allvideos

import aUM.Aux.aux.aux.COR_2
import aUM.Aux.aux.aux.coU_2
import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.preference.PreferenceManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowApplicationPackageManager
import app.billing.BillingSetupListener
import app.billing.PurchaseResultHandler
import app.main.support.helpers.AdHelper
import app.util.SessionManager
import com.android.billingclient.api.SkuDetails
import com.downloader.allvideos.activities.AllSupportedApps
import com.downloader.allvideos.activities.GalleryActivity
import com.downloader.allvideos.activities.LanguageSelectListener
import com.downloader.allvideos.activities.MainActivity
import com.downloader.allvideos.activities.SettingActivity
import com.downloader.allvideos.activities.StatusSaverActivity
import com.downloader.allvideos.fragments.DownloadMainFragment
import com.google.android.gms.ads.AdView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @Before
    fun resetAdCounters() {
        // bannerLoads is static and survives between tests in the same JVM. Resetting it gives
        // every test the same starting count.
        AdHelper.bannerLoads = 0
    }

    @After
    fun stop() = server.shutdown()

    private fun start(): MainActivity {
        // Idling after setup runs work that was posted during creation, before the test inspects
        // views.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }


    /**
     * Assumes the latest dialog is an androidx AlertDialog. Any other dialog type throws
     * ClassCastException here.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun tap(button: Int) {
        // button is one of the DialogInterface.BUTTON_* constants.
        latestAlert().getButton(button).performClick()
        idle()
    }

    private fun copy(text: String) =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("link", text))

    @Test
    fun startsWithMenuAndDownloadScreen() {
        val activity = start()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is DownloadMainFragment)
        assertEquals(activity.chkAutoDownload, activity.findViewById<CheckBox>(R.id.chkAutoDownload))
        assertTrue(activity.findViewById<FrameLayout>(R.id.banner_container).getChildAt(0) is AdView)
    }

    @Test
    fun menuOpensEachScreen() {
        val activity = start()
        val expected = listOf(
            R.id.btn_gallery to GalleryActivity::class.java, R.id.btn_supported_apps to AllSupportedApps::class.java,
            R.id.btn_settings to SettingActivity::class.java, R.id.btn_status_saver to StatusSaverActivity::class.java,
            R.id.btn_saved_statuses to StatusSaverActivity::class.java
        )
        val frags = mutableListOf<String?>()
        for ((id, screen) in expected) {
            // Each click records one intent, and nextStartedActivity consumes it, so every loop
            // pass sees only its own click's intent.
            activity.findViewById<Button>(id).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            // Both status buttons open StatusSaverActivity. They differ only by the "frag" extra:
            // "status" for the saver, "download" for the saved list.
            if (screen == StatusSaverActivity::class.java) frags.add(intent.getStringExtra("frag"))
        }
        assertEquals(listOf("status", "download"), frags)
        val apps = Robolectric.buildActivity(AllSupportedApps::class.java).setup().get().findViewById<RecyclerView>(R.id.list)
        assertEquals(8, apps.adapter!!.itemCount)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(settings.getString(R.string.check_update), settings.findViewById<Button>(R.id.list_action).text.toString())
    }

    @Test
    fun pastedInstagramLinkIsOfferedAndFetched() {
        server.enqueue(MockResponse().setResponseCode(404))
        server.start()
        // Trimming the trailing slash lets the app append paths such as "/p/abc/" without doubling
        // the slash.
        val base = server.url("").toString().trimEnd('/')
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("instagram_base", base).commit()
        val activity = start()
        copy("$base/p/abc/")
        activity.findViewById<Button>(R.id.btn_paste).performClick()
        tap(DialogInterface.BUTTON_POSITIVE)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // Without a session, the fetch appends "?__a=1&__d=dis" to the pasted path and sends an
        // empty Cookie header.
        assertEquals("/p/abc/?__a=1&__d=dis", request.path)
        assertEquals("", request.getHeader("Cookie"))

        // After the session ("7", "s1") is saved, the cookie carries both values as ds_user_id and
        // sessionid. Two 404 answers are queued for this second fetch.
        SessionManager(app).saveSession("7", "s1")
        server.enqueue(MockResponse().setResponseCode(404))
        server.enqueue(MockResponse().setResponseCode(404))
        activity.findViewById<Button>(R.id.btn_paste).performClick()
        tap(DialogInterface.BUTTON_POSITIVE)
        assertEquals("ds_user_id=7; sessionid=s1", server.takeRequest(5, TimeUnit.SECONDS)!!.getHeader("Cookie"))
        // The second failed fetch ends with two alert dialogs showing at once.
        waitFor { ShadowDialog.getShownDialogs().count { it.isShowing && it is AlertDialog } == 2 }
    }

    @Test
    fun pastedTextThatIsNoLinkShowsError() {
        val activity = start()
        // At this point the clipboard is empty, and the paste shows error_occ.
        activity.findViewById<Button>(R.id.btn_paste).performClick()
        idle()
        assertEquals(activity.getString(R.string.error_occ), ShadowToast.getTextOfLatestToast())
        copy("just words")
        // The reset clears the first toast, so the next assert only passes if plain text raises
        // error_occ again.
        ShadowToast.reset()
        activity.findViewById<Button>(R.id.btn_paste).performClick()
        idle()
        assertEquals(activity.getString(R.string.error_occ), ShadowToast.getTextOfLatestToast())
    }

    /** Copies each link while auto-download is on: each gives a notification and the download dialog. */
    private fun copiedLinksAreOffered(vararg links: String) = links.forEach { link ->
        copy(link)
        // Idling lets the clipboard change be handled. The newest notification's "android.text"
        // extra and the latest alert's message are then both expected to equal the link.
        idle()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(link, notifications.last().extras.getCharSequence("android.text").toString())
        assertEquals(link, latestAlert().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun autoDownloadAfterTheAdOrOnceAdsAreRemoved() {
        val activity = start()
        // The first click on the checkbox shows a dialog. The negative button leaves the box
        // unchecked, and the positive one turns auto-download on.
        activity.chkAutoDownload.performClick()
        assertTrue(latestAlert().isShowing)
        tap(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(activity.chkAutoDownload.isChecked)
        activity.chkAutoDownload.performClick()
        tap(DialogInterface.BUTTON_POSITIVE)
        copiedLinksAreOffered("https://www.instagram.com/p/a/", "https://www.instagram.com/p/b/")
        // Turning the box off stops offers. Copying link c leaves the same alert as the latest
        // dialog, so no new one opened.
        activity.chkAutoDownload.performClick()
        val offered = latestAlert()
        copy("https://www.instagram.com/p/c/")
        idle()
        assertSame(offered, latestAlert())

        // Setting "inappads" to "ppp" in whatsapp_pref marks ads as removed. The next activity
        // adds no banner, and its checkbox switches without a dialog (the latest alert is still
        // the old one).
        activity.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).edit().putString("inappads", "ppp").commit()
        val paid = start()
        assertEquals(0, paid.findViewById<FrameLayout>(R.id.banner_container).childCount)
        val box = paid.supportFragmentManager.fragments[0].requireView().findViewById<CheckBox>(R.id.chkAutoDownload)
        box.performClick()
        assertSame(offered, latestAlert())
        copiedLinksAreOffered("https://www.instagram.com/p/d/", "https://www.instagram.com/p/e/")
        box.performClick()
        // The first click unchecks the fragment's box. Here the activity's checkbox is switched on
        // directly, with no prompt to answer.
        paid.chkAutoDownload.performClick()
        assertTrue(paid.chkAutoDownload.isChecked)
        copiedLinksAreOffered("https://www.instagram.com/p/f/")
    }

    @Test
    fun languageChoiceIsSavedAndAppliedOnNextStart() {
        val activity = start()
        activity.findViewById<Button>(R.id.btn_language).performClick()
        val dialog = latestAlert()
        val french = ArrayList<View>()
        // Finds the row by its visible text, because the dialog lists language names.
        dialog.window!!.decorView.findViewsWithText(french, "Français", View.FIND_VIEWS_WITH_TEXT)
        french[0].performClick()
        idle()
        // The choice is saved as "fr" under "lang" in lang_pref. The next start() applies it as
        // the first locale.
        assertEquals("fr", activity.getSharedPreferences("lang_pref", Context.MODE_PRIVATE).getString("lang", null))
        assertEquals("fr", start().resources.configuration.locales[0].language)
        // The test pins that a LanguageSelectListener built with position 9 throws
        // NullPointerException on click.
        assertThrows(NullPointerException::class.java) { LanguageSelectListener(9, activity, dialog).onClick(french[0]) }
    }

    @Test
    fun backShowsExitDialog() {
        val activity = start()
        // Back goes through the dispatcher and shows the exit dialog. Its exit_no button dismisses
        // it.
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.exit_no).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun storagePermissionRationaleAsksAgainOrCloses() {
        // With the rationale flag set for WRITE_EXTERNAL_STORAGE, startup shows a rationale
        // dialog. Positive asks again with the activity's permissionRequestCode, and negative on
        // the latest dialog finishes the activity.
        Shadow.extract<ShadowApplicationPackageManager>(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
        val activity = start()
        tap(DialogInterface.BUTTON_POSITIVE)
        assertEquals(activity.permissionRequestCode, shadowOf(activity).lastRequestedPermission.requestCode)
        tap(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun removeAdsPurchase() {
        val activity = start()
        // Waits until the billing setup has loaded skuDetails. Even then, the click with the
        // default client stores no "inappads" value.
        waitFor { activity.skuDetails != null }
        activity.findViewById<Button>(R.id.btn_remove_ads).performClick()
        val prefs = activity.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE)
        assertNull(prefs.getString("inappads", null))

        // With the test client in place, the purchase completes during the click. The activity
        // then shows a dialog titled purchasedone and saves "ppp".
        activity.billingClient = PaidClient(activity)
        activity.findViewById<Button>(R.id.btn_remove_ads).performClick()
        assertEquals(activity.getString(R.string.purchasedone), shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).title)
        assertEquals("ppp", prefs.getString("inappads", null))
    }

    @Test
    fun disconnectedBillingLeavesNoProduct() {
        val activity = start()
        activity.skuDetails = null
        // The client's listener is an empty lambda. A setup answer of COR_2(0, "") passed to
        // BillingSetupListener then still leaves skuDetails null.
        activity.billingClient = coU_2(activity) {}
        BillingSetupListener(activity).aux(COR_2(0, ""))
        idle()
        assertNull(activity.skuDetails)
    }

    /** The test's own paid client: answers the purchase with OK. */
    private class PaidClient(activity: MainActivity) : coU_2(activity, PurchaseResultHandler(activity)) {
        /**
         * Skips any billing screen and hands COR_2(0, "") straight to purchaseListener on the
         * calling thread. The asserts right after the click therefore already see the result.
         */
        override fun launchBillingFlow(activity: Activity, details: SkuDetails) = purchaseListener.aux(COR_2(0, ""))
    }
}
