/*
 * Types local MockWebServer URLs into the download screen's link field and checks what the app
 * does with each site's answer. Depending on the answer, it starts DownloadManager requests,
 * offers a choice dialog, shows a toast or shows the message dialog. Each test queues its answers
 * before paste(). Answers are handled off the main thread, so checks wait through waitFor. The
 * loading dialog and message dialog are read from static fields on DownloadVideosMain.
 */
package com.downloader.allvideos

import android.app.Dialog
import android.app.DownloadManager
import android.content.DialogInterface
import android.view.*
import android.widget.*
import androidx.appcompat.app.AlertDialog
import com.downloader.allvideos.activities.MainActivity
import com.downloader.allvideos.webservices.DownloadVideosMain
import okhttp3.mockwebserver.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

/** Snack Video, Dailymotion, Mashable and Facebook links typed on the download screen, served locally. */
@RunWith(RobolectricTestRunner::class)
class OtherSitesTest {
    private val server = MockWebServer()
    private lateinit var activity: MainActivity

    @Before fun setUp() {
        // The server starts before the activity, so its URLs are ready to type.
        server.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After fun tearDown() = server.shutdown()

    private fun paste(path: String) {
        // The site is carried in the local URL's path, for example /snackvideo/ or /dailymotion/.
        activity.findViewById<EditText>(R.id.link_field).setText(server.url(path).toString())
        activity.findViewById<Button>(R.id.btn_download).performClick()
    }

    private fun downloads() = shadowOf(activity.getSystemService(DownloadManager::class.java))

    private fun assertDownload(i: Int, url: String, name: String) {
        // Waits until at least i+1 requests exist, then checks request i.
        waitFor { downloads().requestCount > i }
        val request = shadowOf(downloads().getRequest(i.toLong()))
        assertEquals(url, request.uri.toString())
        // name is a regular expression, so "\\d+" accepts any digits. "/+" accepts a doubled slash
        // after Download.
        assertTrue("${request.destination}".matches(Regex(".*/Download/+InstaStory/videos/All_Video_Downloader_$name\\.mp4")))
    }

    private fun listDialog(): AlertDialog {
        // The dialog appears only after the answer has been handled, so the check waits for it.
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun items(dialog: AlertDialog) = (0 until dialog.listView.count).map { dialog.listView.adapter.getItem(it) }

    // Flattens the view tree depth first, with the root before its children.
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: listOf())

    // Clicks the first Button whose text equals text. It throws NoSuchElementException when there
    // is none.
    private fun clickRow(dialog: Dialog, text: String) = views(dialog.window!!.decorView).first { it is Button && it.text == text }.performClick()

    @Test fun loadingDialogCancelsAndMessageCloses() {
        server.enqueue(MockResponse().setResponseCode(404))
        paste("/dailymotion/video/x1")
        val loading = DownloadVideosMain.loadingDialog
        assertTrue(loading.isShowing)
        // Cancelling the loading dialog closes it and sets dialogDismissed. The 404 still ends in
        // the message dialog with somthing.
        loading.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(loading.isShowing)
        assertTrue(DownloadVideosMain.dialogDismissed)
        waitFor { DownloadVideosMain.customDialog?.isShowing == true }
        val message = DownloadVideosMain.customDialog
        assertEquals(activity.getString(R.string.somthing), message.findViewById<TextView>(R.id.message_text).text)
        message.findViewById<View>(R.id.message_close).performClick()
        assertFalse(message.isShowing)
    }

    @Test fun snackVideoIsDownloaded() {
        val video = server.url("/v.mp4").toString()
        // Only the first main_mv_urls entry is downloaded. The second, "x", is ignored.
        server.enqueue(MockResponse().setBody("""{"photo":{"main_mv_urls":[{"url":"$video"},{"url":"x"}]}}"""))
        paste("/snackvideo/123")
        assertTrue(DownloadVideosMain.loadingDialog.isShowing)
        assertDownload(0, video, "snackvideo_\\d+")
        // By the time the download exists, the loading dialog has closed. The request path is
        // exactly the path that was typed.
        assertFalse(DownloadVideosMain.loadingDialog.isShowing)
        assertEquals("/snackvideo/123", server.takeRequest().path)
    }

    @Test fun failedSnackVideoCallOnlyClosesLoading() {
        // A 500 answer closes the loading dialog without a download and without a toast.
        server.enqueue(MockResponse().setResponseCode(500))
        paste("/snackvideo/1")
        waitFor { !DownloadVideosMain.loadingDialog.isShowing }
        assertEquals(0, downloads().requestCount)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test fun snackVideoAnswerWithoutVideoClosesLoadingAndToasts() {
        // A photo object without main_mv_urls closes the loading dialog and shows the somthing
        // toast.
        server.enqueue(MockResponse().setBody("""{"photo":{}}"""))
        paste("/snackvideo/2")
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.somthing) }
        assertFalse(DownloadVideosMain.loadingDialog.isShowing)
        assertEquals(0, downloads().requestCount)
    }

    @Test fun dailymotionQualityIsChosenAndDownloaded() {
        val video = server.url("/d720.mp4").toString()
        // Only the mp4 under "720" is offered, labelled "720p". The m3u8 under "auto" is left out.
        server.enqueue(MockResponse().setBody(
            """{"qualities":{"auto":[{"type":"application/x-mpegURL","url":"m3u8"}],"720":[{"type":"video/mp4","url":"$video"}]}}"""))
        paste("/dailymotion/video/x7")
        val dialog = listDialog()
        assertEquals(listOf("720p"), items(dialog))
        assertFalse(DownloadVideosMain.loadingDialog.isShowing)
        dialog.listView.performItemClick(null, 0, 0)
        assertDownload(0, video, "Dailymotion_\\d+")
        // The metadata path is built from the id in the typed path: x7 gives
        // /dailymotion/player/metadata/video/x7.
        assertEquals("/dailymotion/player/metadata/video/x7", server.takeRequest().path)
    }

    @Test fun mashableVideoIsChosenAndDownloaded() {
        val a = server.url("/m/a.mp4").toString()
        val b = server.url("/m/b.mp4?q=1").toString()
        // a appears twice in the page, as src and as link text, but is listed once. The href b
        // keeps its query. Picking item 1 downloads b.
        server.enqueue(MockResponse().setBody("<video src=\"$a\"></video><a href='$b'>$a</a>"))
        paste("/mashable/clip")
        val dialog = listDialog()
        assertEquals(listOf(a, b), items(dialog))
        dialog.listView.performItemClick(null, 1, 1)
        assertDownload(0, b, "Mashable_\\d+")
    }

    @Test fun facebookSourcesAreOffered() {
        val sd = server.url("/sd.mp4").toString()
        val hd = server.url("/hd.mp4").toString()
        // playable_url is JSON-escaped as "\/" and is downloaded with plain slashes. The title "My
        // clip" becomes "My-clip" in file names.
        server.enqueue(MockResponse().setBody(
            "<title>My clip</title><script>{\"playable_url\":\"${sd.replace("/", "\\/")}\",\"hd_src\":\"$hd\"}</script>"))
        paste("/facebook/watch/1")
        val dialog = listDialog()
        // The title row downloads the sd source with a facebook_ prefix. The hd row downloads hd,
        // and the download button downloads sd again, each under a name ending in digits.
        clickRow(dialog, "My clip")
        assertDownload(0, sd, "facebook_My-clip")
        clickRow(dialog, hd)
        assertDownload(1, hd, "My-clip_\\d+")
        clickRow(dialog, activity.getString(R.string.download))
        assertDownload(2, sd, "My-clip_\\d+")
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test fun facebookPageWithoutSourcesOrFailedFetchToasts() {
        // A page with no sources and a 404 on the fb.watch path both end in the somthing toast,
        // with no download.
        server.enqueue(MockResponse().setBody("<title>Log in</title>no video here"))
        paste("/facebook/watch/2")
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.somthing) }
        assertFalse(DownloadVideosMain.loadingDialog.isShowing)
        ShadowToast.reset()
        server.enqueue(MockResponse().setResponseCode(404))
        paste("/fb.watch/3")
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.somthing) }
        assertEquals(0, downloads().requestCount)
    }
}
