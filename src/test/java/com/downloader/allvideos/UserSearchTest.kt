/*
 * Tests the name search and a user's story screen against a local MockWebServer, using a stored
 * session of ds_user_id 42 and sessionid s3. A Dispatcher answers each request by the first path
 * prefix found in answers, and each test sets answers before acting. Placeholders in the bodies
 * are swapped for server URLs when a request is served. request() checks what the app sent, and
 * rows() waits for the answer before laying out a list. profile() chains a search for ann, a click
 * on her row, and a start of BulkDownloaderProfileActivity from the recorded intent.
 */
package com.downloader.allvideos

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.SessionManager
import com.downloader.allvideos.activities.BulkDownloaderProfileActivity
import com.downloader.allvideos.activities.MainActivity
import com.downloader.allvideos.activities.VideoPlayActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/** The user search and a user's story items, over HTTP to a local server, with the stored session. */
@RunWith(RobolectricTestRunner::class)
class UserSearchTest {

    private val server = MockWebServer()
    /**
     * Both are getters, so each use rebuilds the URL from the running server.
     */
    private val pic get() = server.url("/pic.jpg").toString()
    private val video get() = server.url("/v.mp4").toString()

    /** The server's answers by path prefix; other paths (the pictures) answer 404. */
    private var answers = mapOf<String, String>()
    /**
     * A public-facing profile with pk "1" that is both private and verified. PIC is swapped for
     * the picture URL when served.
     */
    private val ann = """{"user":{"pk":"1","username":"ann","full_name":"Ann A","profile_pic_url":"PIC","is_private":true,"is_verified":true}}"""
    /**
     * One video item v1 (media_type 2, with a video URL) and one image item i1 (media_type 1).
     */
    private val stories = """{"reels_media":[{"items":[
        {"id":"v1","media_type":2,"video_versions":[{"url":"VIDEO"}],"image_versions2":{"candidates":[{"url":"PIC"}]}},
        {"id":"i1","media_type":1,"image_versions2":{"candidates":[{"url":"PIC"}]}}]}]}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Runs on the server's thread. mapOf keeps insertion order, so the earliest matching
            // prefix wins. Any path matching no key, such as picture fetches, gets a 404.
            override fun dispatch(request: RecordedRequest) = answers.entries.firstOrNull { request.path!!.startsWith(it.key) }
                ?.let { MockResponse().setBody(it.value.replace("PIC", pic).replace("VIDEO", video)) } ?: MockResponse().setResponseCode(404)
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        // The base URL and the session are stored before any activity starts, so every request
        // goes local and carries the cookie.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("instagram_base", server.url("").toString().trimEnd('/')).commit()
        SessionManager(app).saveSession("42", "s3")
    }

    @After
    fun tearDown() = server.shutdown()

    /** The server's next request on [path], checked to carry the session cookie. */
    private fun request(path: String): RecordedRequest {
        // Skips unrelated requests such as picture fetches. Matching uses only the part before
        // "?", and the full path with its query is asserted afterwards. When no request comes
        // within 5 s, takeRequest yields null, the sequence ends, and first throws.
        val request = generateSequence { server.takeRequest(5, TimeUnit.SECONDS) }.first { it.path!!.startsWith(path.substringBefore('?')) }
        assertEquals(path, request.path)
        assertEquals("ds_user_id=42; sessionid=s3", request.getHeader("Cookie"))
        return request
    }

    /** The rows of [list] once its answer has come. */
    private fun rows(list: RecyclerView): List<View> {
        val end = System.currentTimeMillis() + 5000
        // Polls the main looper for up to 5 s until an adapter is set. If none is ever set, the !!
        // below throws.
        while (list.adapter == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // Reads one child per adapter item after a fixed 480x800 layout.
        return (0 until list.adapter!!.itemCount).map { list.getChildAt(it) }
    }

    /** Types [name] on the download screen and presses download. */
    private fun search(name: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<EditText>(R.id.link_field).setText(name)
        main.findViewById<View>(R.id.btn_download).performClick()
        return main
    }

    /** Searches ann, opens her row and returns her screen. */
    private fun profile(): Activity {
        // Puts the search answer in front of the test's own answers, so it takes precedence for
        // /web/search/.
        answers = mapOf("/web/search/" to """{"users":[$ann]}""") + answers
        val main = search("ann")
        rows(main.findViewById(R.id.user_results))[0].performClick()
        // Starts the profile screen from the intent recorded by the row click, so it gets the
        // username and pkid extras.
        return Robolectric.buildActivity(BulkDownloaderProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Returns one visibility flag per id, in the order the ids are given.
     */
    private fun shown(row: View, vararg ids: Int) = ids.map { row.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun nameSearchListsUsers() {
        // The second user turns every "true" into false and is named Bob, so neither badge should
        // show for that user.
        answers = mapOf("/web/search/" to """{"users":[$ann,${ann.replace("true", "false").replace("Ann A", "Bob")}]}""")
        val main = search("ann b")
        // The space in "ann b" is sent as "+" in the query.
        request("/web/search/topsearch/?query=ann+b")
        val (first, second) = rows(main.findViewById(R.id.user_results))
        assertEquals("Ann A", first.findViewById<TextView>(R.id.row_search_name_textview).text.toString())
        assertEquals(listOf(true, true), shown(first, R.id.row_search_approved_imageview, R.id.row_search_private_imageview))
        assertEquals(listOf(false, false), shown(second, R.id.row_search_approved_imageview, R.id.row_search_private_imageview))
    }

    @Test
    fun emptySearchAnswerShowsNoUsers() {
        // An empty body still sets an adapter, with zero items.
        answers = mapOf("/web/search/" to "")
        assertEquals(0, rows(search("nobody").findViewById(R.id.user_results)).size)
    }

    @Test
    fun userRowOpensProfileWithStoryItems() {
        answers = mapOf("/api/" to stories)
        val profile = profile()
        assertEquals(listOf("ann", "1"), listOf("username", "pkid").map { profile.intent.getStringExtra(it) })
        assertEquals("ann", profile.findViewById<TextView>(R.id.list_title).text.toString())
        request("/api/v1/feed/reels_media/?reel_ids=1")
        // The video item shows storyVIDview, and the image item hides it.
        assertEquals(listOf(listOf(true), listOf(false)), rows(profile.findViewById(R.id.list)).map { shown(it, R.id.storyVIDview) })
    }

    @Test
    fun emptyStoryAnswerShowsNoItems() {
        answers = mapOf("/api/" to "")
        assertEquals(0, rows(profile().findViewById(R.id.list)).size)
    }

    @Test
    fun gridClicksDownloadAndOpenItems() {
        answers = mapOf("/api/" to stories)
        val profile = profile()
        val (videoRow, imageRow) = rows(profile.findViewById(R.id.list))
        // Tapping a video row, or the download button on an image row, each add one
        // DownloadManager request.
        videoRow.performClick()
        imageRow.findViewById<View>(R.id.downloadID).performClick()
        val downloads = shadowOf(profile.getSystemService(DownloadManager::class.java))
        assertEquals(2, downloads.requestCount)
        // Each request gives its URI, title and destination path under Download.
        val (v, i) = (0..1).map { shadowOf(downloads.getRequest(it.toLong())).let { r -> listOf(r.uri.toString(), r.title, File(r.destination.path!!).path.substringAfter("/Download/")) } }
        assertEquals(listOf(video, "instastory_v1", "InstaStory/videos/All_Video_Downloader_instastory_v1.mp4"), v)
        // The title is "instastory_" plus the item id. Videos go to InstaStory/videos as .mp4,
        // images to InstaStory/images as .png.
        assertEquals(listOf(pic, "instastory_i1", "InstaStory/images/All_Video_Downloader_instastory_i1.png"), i)
        videoRow.findViewById<View>(R.id.relativinstastoryplace).performClick()
        val play = shadowOf(profile).nextStartedActivity
        assertEquals(listOf(VideoPlayActivity::class.java.name, video), listOf(play.component!!.className, play.getStringExtra("videourl")))
        imageRow.findViewById<View>(R.id.relativinstastoryplace).performClick()
        val view = shadowOf(profile).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, pic, "image/*"), listOf(view.action, view.dataString, view.type))
    }
}
