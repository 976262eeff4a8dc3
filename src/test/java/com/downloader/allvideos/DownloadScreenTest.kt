/*
 * Drives MainActivity's download screen end to end under Robolectric, with a MockWebServer
 * answering the Instagram requests. start stores the server's base URL as the instagram_base
 * preference so that the app's requests reach it. Each test queues responses before tapping the
 * download button. Results are checked on the recorded requests, the shadow DownloadManager's
 * queue, the latest dialog and toast, and the fragment's progress dialog.
 */
package com.downloader.allvideos

import android.app.Activity
import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.preference.PreferenceManager
import android.webkit.CookieManager
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.main.support.helpers.AdHelper
import app.util.SessionManager
import com.downloader.allvideos.activities.InstagramLoginActivity
import com.downloader.allvideos.activities.MainActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DownloadScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private lateinit var base: String
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server.start()
        // The trailing slash is cut so that paths like /p/abc/ and /accounts/login/ can be
        // appended.
        base = server.url("").toString().trimEnd('/')
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("instagram_base", base).commit()
        // bannerLoads is a static counter, so it is reset before each activity launch.
        AdHelper.bannerLoads = 0
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    @After
    fun stop() = server.shutdown()


    private fun download(link: String) {
        activity.findViewById<EditText>(R.id.link_field).setText(link)
        activity.findViewById<Button>(R.id.btn_download).performClick()
    }

    /**
     * Waits up to five seconds for the next recorded request; the !! fails the test on timeout
     * instead of passing on a null.
     */
    private fun take(): RecordedRequest = server.takeRequest(5, TimeUnit.SECONDS)!!

    private fun downloads() = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

    /**
     * Shadow requests are looked up by id, from 0 up to the request count.
     */
    private fun enqueued() = (0 until downloads().requestCount).map { shadowOf(downloads().getRequest(it.toLong())) }

    /**
     * True only when the latest dialog is an AlertDialog titled with the logininsta string; no
     * dialog gives false.
     */
    private fun loginPromptShown() =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text ==
            activity.getString(R.string.logininsta)

    @Test
    fun signedInPostSavesEachCarouselItem() {
        SessionManager(app).saveSession("7", "s1")
        // The post lists its items under carousel_media. The video child's URL comes from
        // video_versions, and the image child's URL comes from the image_versions2 candidates.
        server.enqueue(MockResponse().setBody(
            """{"items":[{"code":"c","title":"post","media_type":8,"carousel_media":[
              {"media_type":2,"video_versions":[{"url":"http://cdn/v1.mp4"}]},
              {"media_type":1,"image_versions2":{"candidates":[{"url":"http://cdn/i1.jpg"}]}}]}]}"""))
        download("$base/p/abc/?igsh=1")
        val request = take()
        // The share query is dropped, and the __a and __d parameters are appended to the post
        // path.
        assertEquals("/p/abc/?__a=1&__d=dis", request.path)
        assertEquals("ds_user_id=7; sessionid=s1", request.getHeader("Cookie"))
        waitFor { downloads().requestCount == 2 && !activity.progressDialogOfFragment().isShowing }
        val (video, image) = enqueued()
        assertEquals("http://cdn/v1.mp4", video.uri.toString())
        // Files land under InstaStory/videos or InstaStory/images, named from the post title plus
        // digits. The image is saved as .png even though its source is .jpg.
        assertTrue(video.destination.path!!.matches(Regex(".*/InstaStory/videos/All_Video_Downloader_post_\\d+\\.mp4")))
        assertEquals("http://cdn/i1.jpg", image.uri.toString())
        assertTrue(image.destination.path!!.matches(Regex(".*/InstaStory/images/All_Video_Downloader_post_\\d+\\.png")))
        assertEquals(activity.getString(R.string.don_start), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_loading_bar).visibility)
    }

    @Test
    fun publicPostSavesEachSidecarChild() {
        server.enqueue(MockResponse().setBody(
            """{"graphql":{"shortcode_media":{"is_video":false,"edge_sidecar_to_children":{"edges":[
              {"node":{"is_video":true,"video_url":"http://cdn/v2.mp4"}},
              {"node":{"is_video":false,"display_resources":[{"src":"http://cdn/small.jpg"},{"src":"http://cdn/big.jpg"}]}}]}}}}"""))
        download("$base/p/xyz/")
        // Without a saved session, the Cookie header is absent or empty.
        assertNull(take().getHeader("Cookie")?.ifEmpty { null })
        waitFor { downloads().requestCount == 2 }
        val (video, image) = enqueued()
        assertEquals("http://cdn/v2.mp4" to "video_v2", video.uri.toString() to video.title)
        // The last of the display resources, big.jpg, is chosen. Each title is the type plus the
        // file name without its extension, so v2.mp4 becomes video_v2.
        assertEquals("http://cdn/big.jpg" to "image_big", image.uri.toString() to image.title)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_loading_bar).visibility)
    }

    @Test
    fun refusedPostIsRetriedThenAsksToLogIn() {
        SessionManager(app).saveSession("7", "s1")
        server.enqueue(MockResponse().setResponseCode(403))
        server.enqueue(MockResponse().setResponseCode(403))
        download("$base/p/abc/")
        take()
        // A 403 is retried once, and the retry's user agent contains Chrome/92. A second 403 ends
        // at the login prompt with nothing downloaded.
        assertTrue(take().getHeader("User-Agent")!!.contains("Chrome/92"))
        waitFor { loginPromptShown() }
        assertEquals(0, downloads().requestCount)
    }

    @Test
    fun unreadableAnswerAndPublicRefusalAskToLogIn() {
        SessionManager(app).saveSession("7", "s1")
        // With a session, an HTML answer that cannot be read as the post also leads to the login
        // prompt.
        server.enqueue(MockResponse().setBody("<html>login</html>"))
        download("$base/p/abc/")
        waitFor { loginPromptShown() }
        ShadowDialog.getLatestDialog().dismiss()

        // Clearing the instagram_session preferences removes the saved session, so the next fetch
        // is public.
        SessionManager(app).apply { app.getSharedPreferences("instagram_session", 0).edit().clear().commit() }
        server.enqueue(MockResponse().setResponseCode(404))
        download("$base/p/abc/")
        waitFor { loginPromptShown() }
        assertEquals(0, downloads().requestCount)
    }

    @Test
    fun failedConnectionClosesTheLoadingDialog() {
        (server.dispatcher as QueueDispatcher).setFailFast(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        download("$base/p/abc/")
        waitFor { !activity.progressDialogOfFragment().isShowing }
        SessionManager(app).saveSession("7", "s1")
        server.enqueue(MockResponse().setResponseCode(403))
        download("$base/p/abc/")
        // The queued 403 answers the first request and its retry hits the disconnect, so three
        // requests in all reach the server and nothing is downloaded.
        waitFor { server.requestCount >= 3 && !activity.progressDialogOfFragment().isShowing }
        assertEquals(0, downloads().requestCount)
    }

    @Test
    fun loginRoundTripFetchesAgainWithTheSession() {
        server.enqueue(MockResponse().setResponseCode(404))
        download("$base/p/abc/")
        waitFor { loginPromptShown() }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button starts InstagramLoginActivity for a result, which is captured here
        // and replayed below.
        val forResult = shadowOf(activity).peekNextStartedActivityForResult()
        assertEquals(InstagramLoginActivity::class.java.name, forResult.intent.component!!.className)

        val login = Robolectric.buildActivity(InstagramLoginActivity::class.java).setup().get()
        val web = login.findViewById<WebView>(R.id.login_web_view)
        // The login page URL is built from the same instagram_base preference.
        assertEquals("$base/accounts/login/", shadowOf(web).lastLoadedUrl)
        CookieManager.getInstance().setCookie(base, "ds_user_id=9")
        CookieManager.getInstance().setCookie(base, "sessionid=abc")
        // Finishing a page with both cookies present ends the login with RESULT_OK and stores user
        // id 9 in the session.
        shadowOf(web).webViewClient.onPageFinished(web, base)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("9", SessionManager(app).readSession()!!["user_id"])

        // Drains the first 404 request so that the next take returns the fetch made after login.
        take()
        server.enqueue(MockResponse().setResponseCode(404))
        server.enqueue(MockResponse().setResponseCode(404))
        // Delivering the result triggers a fresh fetch that carries the new session cookie, and
        // the queued 404s lead back to the login prompt.
        shadowOf(activity).receiveResult(forResult.intent, Activity.RESULT_OK, null)
        assertEquals("ds_user_id=9; sessionid=abc", take().getHeader("Cookie"))
        waitFor { loginPromptShown() && ShadowDialog.getLatestDialog().isShowing }
    }

    @Test
    fun emptyFieldShowsErrorAndFetchesNothing() {
        download("")
        idle()
        assertEquals(activity.getString(R.string.error_occ), ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun appButtonsOpenTheAppOrItsWebsite() {
        activity.findViewById<Button>(R.id.app_roposo).performClick()
        idle()
        // With Roposo not installed, the button shows an install toast and opens the website
        // instead.
        assertEquals(activity.getString(R.string.install_roposo), ShadowToast.getTextOfLatestToast())
        assertEquals("https://www.roposo.com/", shadowOf(activity).nextStartedActivity.dataString)

        val instagram = ComponentName("com.instagram.android", "com.instagram.Main")
        val pm = shadowOf(app.packageManager)
        // Registering a launcher activity for the Instagram package makes the app look installed,
        // so the button launches it directly.
        pm.addActivityIfNotPresent(instagram)
        pm.addIntentFilterForActivity(instagram, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        activity.findViewById<Button>(R.id.app_instagram).performClick()
        assertEquals(instagram, shadowOf(activity).nextStartedActivity.component)
    }

    @Test
    fun autoDownloadBoxStartsMonitorAfterRewardAndStopsIt() {
        val box = activity.supportFragmentManager.fragments[0].requireView().findViewById<CheckBox>(R.id.chkAutoDownload)
        // Ticking the box opens a dialog, and its positive button is what starts the clipboard
        // monitor.
        box.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://example.org/v1"))
        idle()
        assertEquals(1, shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).size())
        box.performClick()
        assertFalse(box.isChecked)
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://example.org/v2"))
        idle()
        // After unticking, a further copied link must not add a notification, so the count stays
        // at one.
        assertEquals(1, shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).size())
    }

    /**
     * Reads the progress dialog field of the first fragment, which is cast to
     * DownloadMainFragment.
     */
    private fun MainActivity.progressDialogOfFragment() =
        (supportFragmentManager.fragments[0] as com.downloader.allvideos.fragments.DownloadMainFragment).progressDralogGenaratinglink
}
