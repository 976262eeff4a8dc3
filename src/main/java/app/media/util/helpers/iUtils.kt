package app.media.util.helpers

import android.content.Context
import android.preference.PreferenceManager
import com.downloader.allvideos.R
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/** Request headers and file names for the Instagram fetches. */
object iUtils {

    /** The cookies of the last Instagram sign-in page (InstagramLoginActivity). */
    @JvmField
    var myInstagramTempCookies = ""

    @JvmField
    val UserAgentsList = listOf(
        "Mozilla/5.0 (Linux; Android 10; SM-G975F) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.120 Mobile Safari/537.36 Instagram 194.0.0.36.172 Android",
        "Mozilla/5.0 (iPhone; CPU iPhone OS 14_6 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Mobile/15E148 Instagram 194.0.0.36.172",
        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.107 Safari/537.36",
    )

    /** The last path segment of the URL, without its query and extension. */
    fun getFileNameFromUrl(url: String): String =
        url.substringBefore('?').trimEnd('/').substringAfterLast('/').substringBeforeLast('.')

    fun getVideoFileName(url: String) = "video_" + getFileNameFromUrl(url)

    fun getImageFileName(url: String) = "image_" + getFileNameFromUrl(url)

    /** Where Instagram links and the user search go: the "instagram_base" preference, else the resource. */
    @JvmStatic
    fun instagramBase(context: Context): String =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getString("instagram_base", context.getString(R.string.instagram_base))!!

    /** GETs the URL (with the cookie when one is given) and returns the body of a 200 answer. */
    @JvmStatic
    fun fetch(url: String, cookie: String?): String {
        val builder = Request.Builder()
        builder.url(url)
        builder.method("GET", null)
        builder.addHeader("User-Agent", UserAgentsList[0])
        if (cookie != null) builder.addHeader("Cookie", cookie)
        return OkHttpClient().newCall(builder.build()).execute().use { response ->
            if (response.code != 200) throw IOException("HTTP " + response.code + " for " + url)
            response.body!!.string()
        }
    }
}
