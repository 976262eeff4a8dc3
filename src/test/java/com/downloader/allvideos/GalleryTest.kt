/*
 * Runs the gallery, the video player, the audio list and the status saver under Robolectric,
 * against real files written into one temporary storage root. Before each test the root is wiped
 * and set as both the external and the public storage directory. Each test then writes its files
 * with file(), reaches a screen by clicking menu buttons through open() and start(), and reads the
 * list rows that rows() lays out. Results are checked through the intents a screen starts, toasts,
 * shadow media player states, and a test ContentProvider registered under the MediaStore
 * authority.
 */
package com.downloader.allvideos

import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import app.media.util.player.PlayerActivity
import com.downloader.allvideos.activities.MainActivity
import com.downloader.allvideos.activities.VideoPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** The gallery, the video and audio players and the status saver, on files on the device's storage. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    /** One storage root for all tests (FileProvider keeps the first root it reads), with Download inside it as on a device. */
    companion object { val storage: File = Files.createTempDirectory("storage").toFile() }

    @Before
    fun storage() {
        // deleteRecursively removes the root directory too, and file() recreates the folders it
        // needs. Wiping here keeps files written by an earlier test out of this test's lists,
        // because every test shares the one root.
        storage.deleteRecursively()
        // Both the external directory and the public directory point at the same root, so Download
        // and WhatsApp paths resolve under it.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath())
    }

    private fun file(path: String, time: Long = 0, root: File = File(storage, "Download")) =
        File(root, path).apply { parentFile!!.mkdirs(); writeText(path); setLastModified(time) }

    /** Clicks [button] on [from] and starts the screen it opens. */
    private fun <T : Activity> open(button: Int, from: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): T {
        // The default from argument builds a fresh MainActivity only when the caller passes no
        // screen. The click records a started intent on that screen's shadow, and start() then
        // consumes it.
        from.findViewById<View>(button).performClick()
        return start(from)
    }

    /** Starts the screen [from] last opened. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> start(from: Activity): T {
        // Takes the intent the shadow recorded for a start. The screen class is loaded from the
        // intent's component name, and the same intent is passed to buildActivity so the new
        // screen receives its extras.
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /**
     * A RecyclerView creates its row views only during layout. The list is therefore measured and
     * laid out at a fixed 480x800 before its children are read, and only the rows that fit in that
     * size are returned.
     */
    private fun rows(screen: Activity): List<View> {
        val list = screen.findViewById<RecyclerView>(R.id.list)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // Sorting by file name makes destructuring alphabetical whatever the adapter order is. For
        // example, a.png comes before b.mp4.
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.findViewById<TextView>(R.id.file_name).text.toString() }
    }

    private fun started(screen: Activity) = shadowOf(screen).nextStartedActivity

    @Test
    fun galleryListsNewestFirstAndOpensVideosAndImages() {
        // b.mp4 is modified at 1,000,000 ms and a.png at 2,000,000 ms, so a.png is the newer file.
        val video = file("InstaStory/videos/b.mp4", 1_000_000)
        file("InstaStory/images/a.png", 2_000_000)
        val gallery = open<Activity>(R.id.btn_gallery)
        val list = gallery.findViewById<RecyclerView>(R.id.list)
        val (image, movie) = rows(gallery)
        // rows() sorts by name, giving (a.png, b.mp4). Matching that to children 0 and 1 shows the
        // adapter placed the newer a.png first.
        assertEquals(listOf(image, movie), listOf(list.getChildAt(0), list.getChildAt(1)))
        movie.performClick()
        val play = started(gallery)
        assertEquals(VideoPlayActivity::class.java.name, play.component!!.className)
        // A video row passes the file's absolute path in the "videourl" extra.
        assertEquals(video.absolutePath, play.getStringExtra("videourl"))
        image.performClick()
        val view = started(gallery)
        assertEquals(listOf(Intent.ACTION_VIEW, "image/*"), listOf(view.action, view.type))
        // An image row opens through a content URI under the app's provider authority, with the
        // path relative to the storage root.
        assertEquals("content://com.downloader.allvideos.provider/external/Download/InstaStory/images/a.png", view.dataString)
    }

    @Test
    fun imageWithoutViewerShowsToast() {
        file("InstaStory/images/a.jpg")
        val gallery = open<Activity>(R.id.btn_gallery)
        // With checkActivities on, startActivity throws when no activity resolves the intent. The
        // image click then takes the branch with no viewer and shows noApp_f.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        rows(gallery)[0].performClick()
        assertEquals(gallery.getString(R.string.noApp_f), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyGalleryShowsEmptyList() {
        // With no files written, the adapter still exists and holds zero items.
        assertEquals(0, open<Activity>(R.id.btn_gallery).findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
    }

    @Test
    fun videoPlayerPlaysFileAndReportsError() {
        val path = file("InstaStory/videos/b.mp4").absolutePath
        val gallery = open<Activity>(R.id.btn_gallery)
        rows(gallery)[0].performClick()
        val player = start<VideoPlayActivity>(gallery)
        val video = shadowOf(player.findViewById<VideoView>(R.id.video_view))
        assertEquals(path, video.videoPath)
        // Calls the VideoView's error listener directly, as a failing decoder would. idle() then
        // runs the posted work before the toast and finish checks.
        video.onErrorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        idle()
        assertEquals(player.getString(R.string.somth_video_wrong), ShadowToast.getTextOfLatestToast())
        assertTrue(player.isFinishing)
    }

    @Test
    fun videoPlayerWithoutExtraShowsToast() {
        // The player is built with no intent, so there is no "videourl" extra. It shows the error
        // toast and finishes during setup.
        val player = Robolectric.buildActivity(VideoPlayActivity::class.java).setup().get()
        assertEquals(player.getString(R.string.somth_video_wrong), ShadowToast.getTextOfLatestToast())
        assertTrue(player.isFinishing)
    }

    /**
     * Collects every ShadowMediaPlayer created during the audio tests, in creation order. JUnit
     * builds a new test instance for each test, so each test starts with an empty list.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()
    /**
     * Advances the main looper clock by 100 ms, which runs tasks posted within that window, such
     * as player callbacks.
     */
    private val idle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /** The audio list, reached from the gallery, with two playable files. */
    private fun audio(): Pair<PlayerActivity, List<Button>> {
        val paths = listOf("a.mp3", "b.mp3").map { file("InstaStory/audios/$it").absolutePath }
        // Registers each path with the shadow player as a known source with a 1000 ms duration and
        // no preparation delay, so setDataSource accepts the path.
        paths.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(1000, 0)) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        // The inner open infers Activity and returns the gallery. The outer open clicks the
        // gallery's list_action and returns the audio screen.
        val screen = open<PlayerActivity>(R.id.list_action, open(R.id.btn_gallery))
        return screen to rows(screen).map { it.findViewById(R.id.file_primary) }
    }

    @Test
    fun audioPlayerPlaysStopsAndSwitchesRows() {
        val (screen, buttons) = audio()
        val (a, b) = buttons
        a.performClick(); idle()
        assertEquals(listOf(State.STARTED, "Stop"), listOf(players[0].state, a.text.toString()))
        // Switching to b ends a's player right away, before idle, so only one player is live at a
        // time.
        b.performClick()
        assertEquals(State.END, players[0].state)
        idle()
        assertEquals(listOf(State.STARTED, "Stop"), listOf(players[1].state, b.text.toString()))
        // Tapping the playing row again stops it, resets the label to "Play" and clears the
        // screen's mediaPlayer to null.
        b.performClick()
        assertEquals(listOf(State.END, "Play", null), listOf(players[1].state, b.text.toString(), screen.mediaPlayer))
    }

    @Test
    fun audioDoubleTapStartsOnePlayer() {
        val a = audio().second[0]
        // Both taps happen before idle, while the first player is still preparing. Only one player
        // is created.
        a.performClick(); a.performClick(); idle()
        assertEquals(1, players.size)
    }

    @Test
    fun statusSaverSavesOpensAndDeletes() {
        file("WhatsApp/Media/.Statuses/s.mp4", root = storage)
        // .nomedia sits in the same folder, but single() below requires exactly one row, so that
        // file is not listed.
        file("WhatsApp/Media/.Statuses/.nomedia", root = storage)
        val statuses = open<Activity>(R.id.btn_status_saver)
        rows(statuses).single().findViewById<View>(R.id.file_primary).performClick()
        // The save copies the file into Download/AIO_Status_Saver. The copy's text equals the
        // source's relative path, which proves the right file was copied.
        assertEquals("WhatsApp/Media/.Statuses/s.mp4", File(storage, "Download/AIO_Status_Saver/s.mp4").readText())
        idle()
        assertEquals(statuses.getString(R.string.don_start), ShadowToast.getTextOfLatestToast())
        val saved = open<Activity>(R.id.btn_saved_statuses)
        val row = rows(saved)[0]
        row.findViewById<View>(R.id.file_primary).performClick()
        assertEquals(File(storage, "Download/AIO_Status_Saver/s.mp4").absolutePath, started(saved).getStringExtra("videourl"))
        // The provider is registered only now, after the saved row is on screen, so only the
        // delete step below reaches it.
        val media = Robolectric.setupContentProvider(MediaStoreAnswer::class.java, MediaStore.AUTHORITY)
        row.findViewById<View>(R.id.file_secondary).performClick()
        // Delete goes through an intent sender with request code 123. The clip data holds the
        // video URI built from the media id 7 that the provider's query returns.
        assertEquals(123, shadowOf(saved).lastIntentSenderRequest.requestCode)
        assertEquals(Uri.parse("content://media/external/video/media/7"), media.asked!!.getParcelable<ClipData>("clip_data")!!.getItemAt(0).uri)
        // The file is removed by hand before the OK result, so the refresh that follows finds an
        // empty folder.
        File(storage, "Download/AIO_Status_Saver/s.mp4").delete()
        shadowOf(saved).callOnActivityResult(123, Activity.RESULT_OK, null)
        assertTrue(rows(saved).isEmpty())
    }

    /** The device's MediaStore as the delete asks it: the file's media id is 7, and a delete request answers a confirmation. */
    class MediaStoreAnswer : ContentProvider() {
        /**
         * Holds the extras of the last call(), which the test reads to get the URIs passed under
         * "clip_data".
         */
        var asked: Bundle? = null
        /**
         * Records the extras and answers with an immutable PendingIntent under "result". The
         * screen launches it as an intent sender, which the shadow records as
         * lastIntentSenderRequest.
         */
        override fun call(method: String, arg: String?, extras: Bundle?) = Bundle().also {
            asked = extras
            it.putParcelable("result", PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE))
        }
        /**
         * Every query, whatever its URI or selection, answers one row with _id 7. The looked-up
         * file therefore maps to media id 7.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(arrayOf("_id")).apply { addRow(arrayOf(7)) }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
