/*
 * Gathers unrelated static helpers in one Kotlin object: media file checks and DownloadManager
 * downloads under the public Downloads folder, app-update lookup and version comparison, locale
 * persistence, MediaStore lookup and deletion, logging and string helpers, ad-error code mapping,
 * Jackson property-name and default-value helpers, and sprite animation control. Most methods are
 * independent and keep no state; the one mutable field, downloadManager, is overwritten by every
 * downloadMedia call. An update check gets an Update from checkForUpdate or fetchUpdateInfo and
 * then passes it to isNewerVersion, with buildUpdateUrl supplying the store page address for
 * checkForUpdate. The update lookups make blocking network calls on the calling thread. setLocale
 * writes the chosen language under one preference key, and getSavedLocaleContext reads that same
 * key back.
 */
package app.media.util

import app.util.AppUtils

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.downloader.allvideos.R
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod
import com.fasterxml.jackson.databind.util.ClassUtil
import com.github.javiersantos.appupdater.HandlerXML
import com.github.javiersantos.appupdater.ParserJSON
import com.github.javiersantos.appupdater.ParserXML
import com.github.javiersantos.appupdater.enums.UpdateFrom
import com.github.javiersantos.appupdater.objects.Update
import com.github.ybq.android.spinkit.sprite.Sprite
import com.google.android.datatransport.cct.CctTransportBackend
import com.google.android.datatransport.runtime.retries.Function
import com.google.android.datatransport.runtime.retries.RetryStrategy
import com.google.android.gms.ads.AdError
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorInfo

import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.ConnectException
import java.net.MalformedURLException
import java.net.URL
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import javax.xml.parsers.ParserConfigurationException
import javax.xml.parsers.SAXParserFactory

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

import org.json.JSONException
import org.jsoup.Jsoup
import org.xml.sax.SAXException

object AppHelper {

    /**
     * Opens the notification shade by reflectively calling expandNotificationsPanel on the status
     * bar service. It does this only when EXPAND_STATUS_BAR is granted and otherwise returns
     * silently. Failures are logged and shown as a short toast instead of propagating, so
     * downloadMedia can call it without reaching its own error path.
     */
    fun expandStatusBar(context: Context) {
        val statusBarService: Any?
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.EXPAND_STATUS_BAR) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        try {
            // The service is fetched by its literal name and the method is looked up by name at
            // run time, so a platform lacking either ends up in the catch block.
            statusBarService = context.getSystemService("statusbar")
            Class.forName("android.app.StatusBarManager").getMethod("expandNotificationsPanel").invoke(statusBarService)
        } catch (e: Exception) {
            Log.e("StatusBar", e.toString())
            Toast.makeText(context.applicationContext, "Expansion Not Working", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Assigned by downloadMedia on each call and then dereferenced with !!; nothing else here
     * assigns it, so it stays null until the first download.
     */
    var downloadManager: DownloadManager? = null
    /**
     * Tests for "<fileName>.jpg" in a fixed subfolder of the public Downloads directory, creating
     * that subfolder first if it is missing. Example: fileName "abc" checks .../abc.jpg. The
     * result comes only from File.exists, whether or not mkdir succeeded.
     */
    fun hasImageFile(fileName: String): Boolean {
        val folder: File
        val mImagePath: String
        val appname = "$fileName.jpg"
        Log.e("tag1", "file name is $appname")
        val path =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/facebookStories"

        folder = File(path)
        if (!folder.exists()) {
            folder.mkdir()
        }
        mImagePath = "$folder/$appname"
        val file = File(mImagePath)
        return file.exists()
    }

    /**
     * Same check as hasImageFile in the same folder, but for the ".mp4" extension; for example,
     * "abc" checks .../abc.mp4.
     */
    fun hasVideoFile(fileName: String): Boolean {
        val folder: File
        val mVideoPath: String
        val mVideoExist: Boolean?
        val appname = "$fileName.mp4"
        Log.e("tag1", "file name is $appname")
        val path =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/facebookStories"

        folder = File(path)
        if (!folder.exists()) {
            folder.mkdir()
        }
        mVideoPath = "$folder/$appname"
        val file = File(mVideoPath)
        mVideoExist = file.exists()
        return mVideoExist
    }

    fun checkForUpdate(context: Context, updateFrom: UpdateFrom): Update {
        when (updateFrom) {
            UpdateFrom.GOOGLE_PLAY -> return getUpdateStringFromPlayStore(context)
            else -> {}
        }

        var remoteString = ""
        var newVersion = "0.0.0.0"
        var hasUpdates = false

        val client = OkHttpClient()
        val requestFor = buildUpdateUrl(context, updateFrom)
        // plain GET request without extra headers or tags
        val request = Request.Builder().url(requestFor).method("GET", null).build()
        var body: ResponseBody? = null
        try {
            val response = client.newCall(request).execute()
            body = response.body
            // The body is decoded as UTF-8 and read line by line. Matching lines are appended with
            // no separator, so str holds every marker line joined end to end, and parsing below
            // only looks at text after the first marker.
            val reader = BufferedReader(InputStreamReader(body!!.source().inputStream(), "UTF-8"))
            val str = StringBuilder()
            while (true) {
                val line = reader.readLine() ?: break
                when (updateFrom) {
                    UpdateFrom.GITHUB -> if (line.contains("/tree/")) {
                        str.append(line)
                        hasUpdates = true
                    }
                    UpdateFrom.AMAZON -> if (line.contains("<strong>Version:</strong>")) {
                        str.append(line)
                        hasUpdates = true
                    }
                    UpdateFrom.FDROID -> if (line.contains("<b>Version")) {
                        str.append(line)
                        hasUpdates = true
                    }
                    else -> {}
                }
            }
            if (str.isEmpty())
                Log.e("AppUpdater", "Cannot retrieve latest version. Is it configured properly?")
            response.body!!.close()
            remoteString = str.toString()
        } catch (e: FileNotFoundException) {
            Log.e("AppUpdater", "App wasn't found in the provided source. Is it published?")
        } catch (e: IOException) {
        } finally {
            body?.close()
        }

        if (hasUpdates) {
            when (updateFrom) {
                UpdateFrom.GITHUB -> {
                    // Worked case: a line containing /tree/v1.4.2" splits on "/tree/", and
                    // parts[1] is then cut at the first double quote to give "v1.4.2". The leading
                    // v is removed with a split limited to 2 parts, which yields "1.4.2".
                    val parts = remoteString.split("/tree/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (parts.size > 1) {
                        newVersion = parts[1].split("(\")".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()[0].trim { it <= ' ' }
                        if (newVersion.startsWith("v")) {
                            newVersion = newVersion.split("(v)".toRegex(), 2)[1].trim { it <= ' ' }
                        }
                    }
                }
                // Takes the text between the first "<strong>Version:</strong>" and the next "<".
                // For example, "<strong>Version:</strong> 3.1<br>" gives " 3.1", trimmed to "3.1".
                UpdateFrom.AMAZON -> newVersion = remoteString.split("<strong>Version:</strong>".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[1].split("(<)".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].trim { it <= ' ' }
                // Same cut as the AMAZON branch with a different marker: "<b>Version 1.2</b>"
                // splits into "" and " 1.2</b>", then "<" ends the text, and trimming leaves
                // "1.2".
                UpdateFrom.FDROID -> newVersion = remoteString.split("<b>Version".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[1].split("(<)".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].trim { it <= ' ' }
                else -> {}
            }
        }

        return Update(newVersion, buildUpdateUrl(context, updateFrom))
    }

    /**
     * Turns the title into a file name, enqueues a DownloadManager request whose destination
     * subfolder of Downloads/InstaStory (images, videos or audios) is picked from the extension,
     * then expands the shade and shows a start toast. Every exception, including a bad URL or a
     * failed cast of the system service, ends in the error toast instead of propagating.
     */
    @JvmStatic
    fun downloadMedia(
        context: Context,
        mediaVideoUrl: String,
        title: String,
        typeFile: String
    ) {
        try {
            var file_name = "All_Video_Downloader_$title"
            // The name is cleaned in steps. Characters outside the letter, mark, digit,
            // punctuation, separator, format and surrogate categories are removed. Then the listed
            // punctuation is dropped, spaces become hyphens, and ! and : are removed. Example:
            // title "My clip: part 1!" becomes "All_Video_Downloader_My-clip-part-1" before
            // typeFile is appended.
            file_name = file_name.replace("[^\\p{L}\\p{M}\\p{N}\\p{P}\\p{Z}\\p{Cf}\\p{Cs}\\s]".toRegex(), "")
            file_name = file_name.replace("['+.^:,#\"]".toRegex(), "")
            file_name = file_name.replace(" ", "-")
            file_name = file_name.replace("!", "")
            file_name = file_name.replace(":", "")
            file_name += typeFile
            // Keeps at most 100 characters of the name and then re-appends the extension. With
            // ".mp4", a 120-character name keeps its first 100 characters, for 104 in total. A
            // 102-character name keeps 98 and ends at 102.
            if (file_name.length > 100) {
                file_name = file_name.substring(0, minOf(100, file_name.length - typeFile.length)) + typeFile
            }

            downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            // Double quote characters are removed before parsing, so a URL wrapped in quotes still
            // gives the bare address.
            val uri = Uri.parse(mediaVideoUrl.replace("\"", ""))
            val request = DownloadManager.Request(uri)
            request.setTitle(title)
            request.setDescription(context.getString(R.string.downloading_des))
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // All three subfolders are created on every call, whatever the type. mkdir makes one
            // level only, so each succeeds only when Downloads/InstaStory already exists.
            val file =
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .toString() + "/InstaStory/videos/"
                )
            if (!file.exists()) {
                file.mkdir()
            }

            val fileImages =
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .toString() + "/InstaStory/images/"
                )
            if (!fileImages.exists()) {
                fileImages.mkdir()
            }
            val fileAudios =
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .toString() + "/InstaStory/audios/"
                )
            if (!fileAudios.exists()) {
                fileAudios.mkdir()
            }

            // The extension must match exactly and is case-sensitive. Codes 0 to 3 are images, 4
            // and 5 are videos, 6 to 8 are audio, and anything else, ".MP4" included, gets -1.
            // With -1 no when branch below matches and no destination is set on the request.
            var type_file: Int
            when (typeFile) {
                ".mp4" -> type_file = 4
                ".webm" -> type_file = 5
                ".mp3" -> type_file = 6
                ".m4a" -> type_file = 7
                ".wav" -> type_file = 8
                ".png" -> type_file = 0
                ".jpg" -> type_file = 1
                ".gif" -> type_file = 2
                ".jpeg" -> type_file = 3
                else -> type_file = -1
            }
            when (type_file) {
                0, 1, 2, 3 -> {
                    println("dirrrrnbrjjjn " + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/InstaStory/images/")
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "/InstaStory/images/$file_name"

                    )

                    println("dirrrrnbrjjjn img " + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/InstaStory/images/")
                }
                4, 5 -> {
                    println("dirrrrnbrjjjn " + Environment.DIRECTORY_DOWNLOADS + "/InstaStory/videos/")
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "/InstaStory/videos/" + file_name
                    )

                    println("dirrrrnbrjjjn img " + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/InstaStory/images/")
                }
                6, 7, 8 -> {
                    println("dirrrrnbrjjjn " + Environment.DIRECTORY_DOWNLOADS + "/InstaStory/audios/")
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "/InstaStory/audios/" + file_name
                    )
                    println("dirrrrnbrjjjn img " + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/InstaStory/audios/")
                }
            }

            // Lets the media scanner index the finished file so it shows up in galleries.
            request.allowScanningByMediaScanner()
            downloadManager!!.enqueue(request)
            Log.e("downloadFileName", file_name)
            // Runs after enqueueing so the new download notification is in view; without the
            // permission it does nothing.
            expandStatusBar(context)
            AppUtils.showToast(context, context.resources.getString(R.string.don_start))
        } catch (error: Exception) {
            AppUtils.showToast(context, context.resources.getString(R.string.error_occ))
        }
    }

    /**
     * Reads the stored language, falling back to the language of the JVM default locale, and
     * passes it to setLocale, which also writes it back under the same key. Example: with no
     * stored value and a default of "de", the returned context is configured for "de" and "de" is
     * saved.
     */
    fun getSavedLocaleContext(base: Context): Context {
        val lang = Locale.getDefault().language
        return setLocale(
            base,
            PreferenceManager.getDefaultSharedPreferences(base)
                .getString("Locale.Helper.Selected.Language", lang)
        )
    }


    /**
     * Saves the language with apply(), which writes asynchronously, and sets the JVM default
     * locale. On API 24 and up it returns a new context built from the updated configuration.
     * Below that it updates the resources' configuration in place and returns the same context, so
     * callers should always use the returned context.
     */
    fun setLocale(context: Context, language: String?): Context {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putString("Locale.Helper.Selected.Language", language)
        editor.apply()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locale = Locale(language)
            Locale.setDefault(locale)
            val configuration = context.resources.configuration
            configuration.setLocale(locale)
            context.createConfigurationContext(configuration)
        } else {
            val locale = Locale(language)
            Locale.setDefault(locale)
            val res = context.resources
            val config = res.configuration
            config.locale = locale
            res.updateConfiguration(config, res.displayMetrics)
            context
        }
    }

    /**
     * True only for a non-empty cookie string containing the substring "c_user" anywhere in it;
     * any name that merely contains that text also counts.
     */
    fun isFacebookLoggedIn(cookieStr: String?): Boolean {
        return !TextUtils.isEmpty(cookieStr) && cookieStr!!.contains("c_user")
    }

    private fun getUpdateStringFromPlayStore(context: Context): Update {
        var newVersion = "0.0.0.0"
        val requestFor: URL = buildUpdateUrl(context, UpdateFrom.GOOGLE_PLAY)
        try {
            val client = Jsoup.connect(requestFor.toString())
            client.timeout(30000)
            client.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
            val document = client.get()
            newVersion =
                document.select(".hAyfc .htlgb").get(7)
                    .text()
            if (TextUtils.isEmpty(newVersion))
                Log.e(
                    "AppUpdater",
                    "Cannot retrieve latest version. Is it configured properly?"
                )
        } catch (e: Exception) {
            Log.e(
                "AppUpdater",
                "App wasn't found in the provided source. Is it published?"
            )
        }

        Log.e("Update", newVersion)
        return Update(newVersion, "", requestFor)
    }

    /**
     * Calls crawler on backend. While the result carries a redirect URL, it builds a new request
     * to that URL with the same body and API key and calls again, making at most count calls in
     * total. If count is below 1, exactly one call is made and redirects are not examined.
     * Example: count 3 with repeated redirects makes three calls and returns the third result,
     * even if that result also redirects. Both casts require TInput and TResult to be the
     * transport backend's request and response types.
     */
    @Suppress("UNCHECKED_CAST")
    fun <TInput, TResult, TException : Throwable> followRedirects(
        count: Int,
        backend: TInput,
        crawler: Function<TInput, TResult, TException>,
        postProcessingCallback: RetryStrategy<TInput, TResult>
    ): TResult {
        var nextBackend: TInput? = backend
        var result: TResult

        if (count < 1) {
            return crawler.apply(backend)
        }

        var redirectCount = count

        do {
            result = crawler.apply(nextBackend)

            val request = nextBackend as CctTransportBackend.HttpRequest
            val response = result as CctTransportBackend.HttpResponse
            val redirectUrl = response.redirectUrl
            if (redirectUrl != null) {
                logDebugFormat(
                    "CctTransportBackend",
                    "Following redirect to: %s",
                    redirectUrl
                )
                nextBackend = CctTransportBackend.HttpRequest(response.redirectUrl, request.requestBody, request.apiKey) as TInput
            } else {
                nextBackend = null
            }
        } while (nextBackend != null && (--redirectCount >= 1))


        return result
    }

    /**
     * Returns the last path segment before any "?". Example: ".../video/x/clip.mp4?s=1" is cut to
     * "ideo/x/clip.mp4" and then to "clip.mp4". When "video/" is absent, indexOf returns -1 and
     * the +1 makes the start 0, so the whole URL before "?" is used.
     */
    fun extractVideoFileName(videoUrl: String): String {
        var url = videoUrl
        url = if (url.contains("?"))
            url.substring(
                url.indexOf("video/") + 1,
                url.indexOf("?")
            )
        else
            url.substring(
                url.indexOf("video/") + 1
            )
        url = url.substring(url.lastIndexOf("/") + 1)
        return url
    }

    /**
     * Copies the content at videoUri into a fixed subfolder of Download on primary external
     * storage, named after the last path segment of the URI string, and then asks the media
     * scanner to index it. A content URI ending in /42 is saved as "42" with no extension. Returns
     * false on any exception, true otherwise.
     */
    fun copyToDownloads(context: Context, videoUri: String): Boolean {
        val strPath =
            Environment.getExternalStorageDirectory().absolutePath + "/Download/AIO_Status_Saver/" + File(
                videoUri
            ).name
        val fileOutUri = Uri.fromFile(File(strPath))
        // mkdirs creates the whole missing parent chain, so the output stream can be opened on a
        // fresh device.
        File(strPath).parentFile?.mkdirs()

        try {
            val inputStream = context.contentResolver.openInputStream(Uri.parse(videoUri))
            val out = context.contentResolver.openOutputStream(fileOutUri, "w")
            val buf = ByteArray(1024)
            var len: Int
            // read returns -1 at end of stream, which ends the loop; each pass writes only the len
            // bytes just read from the 1 KB buffer.
            while (inputStream!!.read(buf).also { len = it } > 0) {
                out!!.write(buf, 0, len) // Write the data from input stream to output stream buffer
            }
            inputStream.close() // Close the input stream
            out!!.flush() // Flush the output stream to ensure data is written
            out.close() // Close the output stream

            // The broadcast carries the file URI of the copy so galleries can show it without a
            // full rescan.
            val scanFileIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = fileOutUri
            scanFileIntent.data = contentUri
            context.sendBroadcast(scanFileIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Queries the MediaStore Files table for rows whose DATA column equals path and returns their
     * _ID. It returns 0 when nothing matches or the query returns null, and if several rows match,
     * the last row read wins.
     */
    fun getMediaIdByPath(path: String, context: Context): Long {
        val projection = arrayOf(MediaStore.Files.FileColumns._ID)
        val selection = MediaStore.Files.FileColumns.DATA + "=?"
        val selectionArgs = arrayOf(path)
        var id: Long = 0

        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection, selection, selectionArgs, null
        )?.use { c ->
            while (c.moveToNext())
                id = c.getString(c.getColumnIndex(MediaStore.MediaColumns._ID)).toLong()
        }
        return id
    }

    /**
     * On API 30 and up it shows the system confirmation dialog for all the URIs at once; the
     * result comes back to the activity under request code 123, and a SendIntentException is
     * ignored. Below API 30 each URI is deleted at once through the content resolver.
     */
    fun requestDelete(activity: Activity, uri: List<Uri>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val pi = MediaStore.createDeleteRequest(activity.contentResolver, uri)
            try {
                activity.startIntentSenderForResult(
                    pi.intentSender,
                    123, null, 0, 0, 0
                )
            } catch (e: IntentSender.SendIntentException) {
            }
        } else {
            uri.forEach { activity.contentResolver.delete(it, null, null) }
        }
    }


    /**
     * Resolves the absolute path to a MediaStore id and deletes that item through requestDelete,
     * building the URI from the Video or Images collection according to isVideo. An unmatched path
     * gives id 0, which is appended to the URI as it is.
     */
    fun deleteMediaFile(activity: Activity, imageUri: String, isVideo: Boolean) {
        if (isVideo) {
            val vdid: Long = getMediaIdByPath(File(imageUri).absolutePath, activity)
            val uricon: Uri =
                ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), vdid)
            val imagesList: MutableList<Uri> = ArrayList()
            imagesList.add(uricon)
            requestDelete(activity, imagesList)
        } else {
            val imid: Long = getMediaIdByPath(File(imageUri).absolutePath, activity)
            val uricon: Uri =
                ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), imid)
            val imagesList: MutableList<Uri> = ArrayList()
            imagesList.add(uricon)
            requestDelete(activity, imagesList)
        }
    }

    /**
     * Example: logTag("Uploader") returns "TransportRuntime.Uploader"; every log helper below uses
     * this tag.
     */
    fun logTag(component: String): String {
        return "TransportRuntime.$component"
    }

    fun logInfo(component: String, method: String) {
        Log.i(logTag(component), method)
    }

    /**
     * method is used as the format string, so logDebugFormat("X", "Following redirect to: %s", u)
     * logs that text with u filled in under tag TransportRuntime.X; an unmatched % specifier makes
     * String.format throw.
     */
    fun logDebugFormat(component: String, method: String, arg1: Any?) {
        Log.d(logTag(component), java.lang.String.format(method, arg1))
    }

    /**
     * The varargs are spread into String.format, so every specifier in method needs a matching
     * argument.
     */
    fun logDebug(component: String, method: String, vararg data: Any?) {
        Log.d(logTag(component), java.lang.String.format(method, *data))
    }

    /**
     * Passing the Throwable to Log.e puts its stack trace in the log along with the message.
     */
    fun logError(component: String, method: String, e: Throwable) {
        Log.e(logTag(component), method, e)
    }

    /**
     * Example: formatIndexed(2, "a") returns "2: a".
     */
    fun formatIndexed(index: Int, value: String): String {
        return java.lang.String.format("%d: %s", index, value)
    }

    /**
     * Lower-cases the leading run of upper-case letters of `name`, starting at `from`.
     *
     * @param name The `String` to decapitalize.
     * @return The decapitalized `String`, or null when nothing is left after `from`.
     */
    fun decapitalize(name: String, from: Int): String? {
        val nameLength = name.length
        // A from equal to the length means nothing is left, so null is returned; a larger from
        // makes name[from] throw.
        if (nameLength == from) return null
        val first = name[from]
        val lowerFirst = Character.toLowerCase(first)
        // A first character with no lower-case form change, such as a digit or a lower-case
        // letter, returns the remainder unchanged.
        if (first == lowerFirst) {
            return name.substring(from)
        }
        val start = from + 1

        val sb = StringBuilder(nameLength - from)
        sb.append(lowerFirst)
        var i = start
        // Lower-cases characters until one is already unchanged by toLowerCase, then copies the
        // rest as is. Example: "getURLName" from 3 gives "urlname", and "getName" from 3 gives
        // "name".
        while (i < nameLength) {
            val c = name[i]
            val d = Character.toLowerCase(c)
            if (c == d) {
                sb.append(name, i, nameLength)
                break
            }
            sb.append(d)
            i++
        }
        return sb.toString()
    }

    /**
     * Lower-cases only the letter at `from`, preserving subsequent letters.
     */
    fun decapitalizeFrom(name: String, from: Int): String? {
        val nameLength = name.length
        if (nameLength == from) return null
        val first = name[from]
        val lowerFirst = Character.toLowerCase(first)
        if (first == lowerFirst) {
            return name.substring(from)
        }
        val start = from + 1
        if (start < nameLength && Character.isUpperCase(name[start])) {
            // since the next character after this one is upper case let's not decapitalise.
            return name.substring(from)
        }
        val sb = StringBuilder(nameLength - from)
        sb.append(lowerFirst)
        sb.append(name, start, nameLength)
        return sb.toString()
    }

    /**
     * Alternates characters, starting with a. a must be the same length as b or exactly one
     * longer, otherwise require throws IllegalArgumentException. Example: "ace" and "bd" give
     * "abcde".
     */
    fun interleave(a: String, b: String): String {
        val aLength = a.length
        val bLength = b.length
        require(!(aLength - bLength < 0 || aLength - bLength > 1)) { "Invalid input received" }
        val sb = StringBuilder(aLength + bLength)
        var i = 0
        while (i < a.length) {
            sb.append(a[i])
            if (b.length > i) {
                sb.append(b[i])
            }
            i++
        }
        return sb.toString()
    }


    /**
     * Maps the enum constant's position to a code, with ordinal 0 giving 501 up to ordinal 6
     * giving 507 and any later constant giving 500. The mapping follows declaration order, so
     * added or reordered constants shift codes. The error domain is always "com.unity3d.ads".
     */
    fun mapShowError(error: UnityAds.UnityAdsShowError, message: String?): AdError {
        val code = when (error.ordinal) {
            0 -> 501
            1 -> 502
            2 -> 503
            3 -> 504
            4 -> 505
            5 -> 506
            6 -> 507
            else -> 500
        }
        return AdError(code, message, "com.unity3d.ads")
    }


    /**
     * Same position-based mapping for initialization errors: ordinals 0 to 2 give 301 to 303, and
     * anything later gives 300.
     */
    fun mapInitError(error: UnityAds.UnityAdsInitializationError, message: String?): AdError {
        val code = when (error.ordinal) {
            0 -> 301
            1 -> 302
            2 -> 303
            else -> 300
        }
        return AdError(code, message, "com.unity3d.ads")
    }

    /**
     * Load errors: ordinals 0 to 4 give 401 to 405, and anything later gives 400.
     */
    fun mapLoadError(error: UnityAds.UnityAdsLoadError, message: String?): AdError {
        val code = when (error.ordinal) {
            0 -> 401
            1 -> 402
            2 -> 403
            3 -> 404
            4 -> 405
            else -> 400
        }
        return AdError(code, message, "com.unity3d.ads")
    }

    /**
     * Unlike the other mappers, this returns a bare Int: banner error ordinals 0 to 3 give 201 to
     * 204, and anything later gives 200.
     */
    fun mapBannerError(errorInfo: BannerErrorInfo): Int {
        val code = when (errorInfo.errorCode.ordinal) {
            0 -> 201
            1 -> 202
            2 -> 203
            3 -> 204
            else -> 200
        }
        return code
    }

    /**
     * Works only for names starting with "is" whose raw return type is boolean or Boolean; it
     * strips two characters, using decapitalizeFrom when from is true and decapitalize otherwise.
     * Example: isEnabled returning boolean gives "enabled", while isURL gives "URL" with from true
     * and "url" with from false. A non-boolean return or a bare "is" gives null. The name argument
     * is used, not descriptor.name.
     */
    fun propertyNameFromIs(descriptor: AnnotatedMethod, name: String, from: Boolean): String? {
        if (name.startsWith("is")) {
            val type = descriptor.rawReturnType
            if (type == Boolean::class.javaObjectType || type == Boolean::class.javaPrimitiveType) return if (from) decapitalizeFrom(
                name,
                2
            ) else decapitalize(
                name,
                2
            )
        }
        return null
    }

    /**
     * Strips "get" using the same choice between the two helpers. It returns null for getCallbacks
     * when the return type is an array whose component type lies in one of the listed cglib
     * packages, and for getMetaClass when the return type is in groovy.lang. Example: getCallbacks
     * returning String[] still gives "callbacks".
     */
    fun propertyNameFromGet(descriptor: AnnotatedMethod, name: String, from: Boolean): String? {
        if (name.startsWith("get")) {
            if ("getCallbacks" == name) {
                val descriptorType = descriptor.rawReturnType
                var cglibCallbackType = false
                if (descriptorType.isArray) {
                    val packageName = ClassUtil.getPackageName(descriptorType.componentType)
                    cglibCallbackType = packageName != null && packageName.contains(".cglib") &&
                            (packageName.startsWith("net.sf.cglib")
                                    || packageName.startsWith("org.hibernate.repackage.cglib")
                                    || packageName.startsWith("org.springframework.cglib"))
                }
                if (cglibCallbackType) {
                    return null
                }
            } else if ("getMetaClass" == name) {
                val packageName = ClassUtil.getPackageName(descriptor.rawReturnType)
                val groovyMetaClass = packageName != null && packageName.startsWith("groovy.lang")
                if (groovyMetaClass) {
                    return null
                }
            }
            return if (from) decapitalizeFrom(name, 3) else decapitalize(name, 3)
        }
        return null
    }

    /**
     * Like the two methods above but for any prefix, reading the name from descriptor and with no
     * return-type checks. An empty prefix decapitalizes from index 0, so "URLFor" with from false
     * gives "urlfor".
     */
    fun propertyNameFromPrefix(descriptor: AnnotatedMethod, prefix: String, from: Boolean): String? {
        val name = descriptor.name
        if (name.startsWith(prefix)) {
            return if (from) decapitalizeFrom(name, prefix.length) else decapitalize(
                name,
                prefix.length
            )
        }
        return null
    }

    /**
     * Primitive types get their zero value. Otherwise, container and reference types get the
     * NON_EMPTY inclusion marker, String gets "", and Date, Calendar and their subtypes get new
     * instances set to epoch millisecond 0. Anything else gets null. A primitive class not listed
     * throws IllegalArgumentException.
     */
    fun defaultValue(type: JavaType): Any? {

        val primitiveType = ClassUtil.primitiveType(type.rawClass)
        when (primitiveType) {
            null -> {
                // This check runs before the String, Date and Calendar checks, so a container type
                // always gets the marker rather than an instance.
                if (type.isContainerType || type.isReferenceType) {
                    return JsonInclude.Include.NON_EMPTY
                }
                if (type.rawClass == String::class.java) {
                    return ""
                }
                if (type.isTypeOrSubTypeOf(Date::class.java)) {
                    return Date(0L)
                }

                if (type.isTypeOrSubTypeOf(Calendar::class.java)) {
                    val calendar = GregorianCalendar()
                    calendar.timeInMillis = 0L
                    return calendar
                }

                return null
            }
            Int::class.javaPrimitiveType -> return 0
            Long::class.javaPrimitiveType -> return 0L
            Boolean::class.javaPrimitiveType -> return false
            Double::class.javaPrimitiveType -> return 0.0
            Float::class.javaPrimitiveType -> return 0.0f
            Byte::class.javaPrimitiveType -> return 0.toByte()
            Short::class.javaPrimitiveType -> return 0.toShort()
            Char::class.javaPrimitiveType -> return '\u0000'
            else -> throw IllegalArgumentException("Class $primitiveType is not a primitive type")
        }

    }


    /**
     * Starts the sprites one by one in argument order; stopAll below does the same with stop.
     */
    fun startAll(vararg sprites: Sprite) = sprites.forEach { sprite -> sprite.start() }

    fun stopAll(vararg sprites: Sprite) = sprites.forEach { sprite -> sprite.stop() }

    /**
     * True if at least one sprite reports running; with no arguments it is false.
     */
    fun anyRunning(vararg sprites: Sprite) = sprites.any { sprite -> sprite.isRunning }

    /**
     * Builds a store page URL. AMAZON and FDROID append the package name to a fixed query address.
     * Any source other than GITHUB, AMAZON and FDROID gets the Play details address, with id set
     * to the package name and hl set to the default locale's language, for example hl=en. A
     * MalformedURLException is rethrown as an unchecked RuntimeException.
     */
    fun buildUpdateUrl(context: Context, updateFrom: UpdateFrom): URL {
        var url: String? = null
        when (updateFrom) {
            UpdateFrom.GITHUB -> {
                StringBuilder().append("https://github.com/")
                // the GitHub URL cannot be completed here
                throw NullPointerException()
            }
            UpdateFrom.AMAZON -> url =
                StringBuilder().append("http://www.amazon.com/gp/mas/dl/android?p=")
                    .append(context.packageName).toString()
            UpdateFrom.FDROID -> url =
                StringBuilder().append("https://f-droid.org/repository/browse/?fdid=")
                    .append(context.packageName).toString()
            else -> url =
                String.format("https://play.google.com/store/apps/details?id=%s&hl=%s", context.packageName, Locale.getDefault().language)
        }
        try {
            return URL(url)
        } catch (e: MalformedURLException) {
            throw RuntimeException(e)
        }

    }

    /**
     * For XML it opens the metadata URL, SAX-parses it with HandlerXML and returns the handler's
     * Update. Each failure category is logged and yields null, and the stream is closed in every
     * case. Any other source is read as JSON: latestVersion and url are required,
     * latestVersionCode defaults to 0 through optInt, and releaseNotes is optional. IOException
     * and JSONException both give null.
     */
    fun fetchUpdateInfo(updateFrom: UpdateFrom, metadataUrl: String): Update? {
        if (updateFrom == UpdateFrom.XML) {
            val factory = SAXParserFactory.newInstance()

            var result: Update? = null
            val updateXML = ParserXML(metadataUrl)
            var `in`: InputStream? = null
            try {
                `in` = updateXML.xmlUrl.openConnection().getInputStream()
                val parser = factory.newSAXParser()
                val handler = HandlerXML()
                parser.parse(`in`, handler)
                result = handler.update
            } catch (e: ParserConfigurationException) {
                Log.e(
                    "AppUpdater",
                    "The XML updater file is mal-formatted. AppUpdate can't check for updates.",
                    e
                )
            } catch (e: SAXException) {
                Log.e(
                    "AppUpdater",
                    "The XML updater file is mal-formatted. AppUpdate can't check for updates.",
                    e
                )
            } catch (e: FileNotFoundException) {
                // FileNotFoundException, UnknownHostException and ConnectException are IOException
                // subclasses, so they have to come before the IOException handler to get these
                // messages.
                Log.e(
                    "AppUpdater",
                    "The XML updater file is invalid or is down. AppUpdate can't check for updates."
                )
            } catch (e: UnknownHostException) {
                Log.e(
                    "AppUpdater",
                    "The XML updater file is invalid or is down. AppUpdate can't check for updates."
                )
            } catch (e: ConnectException) {
                Log.e(
                    "AppUpdater",
                    "The XML updater file is invalid or is down. AppUpdate can't check for updates."
                )
            } catch (e: IOException) {
                Log.e("AppUpdater", "I/O error. AppUpdate can't check for updates.", e)
            } catch (e: Exception) {
                Log.e("AppUpdater", "The server is down or there isn't an active Internet connection.", e)
            } finally {
                closeStream(`in`)
            }
            return result
        } else {
            val updater = ParserJSON(metadataUrl)

            var newUpdate: Update? = null
            try {
                val jsonContent = updater.readJsonFromUrl()
                val resultUpdate = Update()
                resultUpdate.latestVersion = jsonContent.getString("latestVersion").trim { it <= ' ' }
                // A missing code becomes 0, which makes isNewerVersion skip code comparison and
                // fall back to the version strings.
                resultUpdate.latestVersionCode = jsonContent.optInt("latestVersionCode")
                val updateDescription = jsonContent.optJSONArray("releaseNotes")
                if (updateDescription != null) {
                    val releaseNotes = StringBuilder()
                    // Joins the trimmed entries with the platform line separator and puts none
                    // after the last, so [" a", "b "] becomes "a", a line break, then "b".
                    for (i in 0 until updateDescription.length()) {
                        releaseNotes.append(updateDescription.getString(i).trim { it <= ' ' })
                        if (i != updateDescription.length() - 1) {
                            releaseNotes.append(System.getProperty("line.separator"))
                        }
                    }
                    resultUpdate.releaseNotes = releaseNotes.toString()
                }
                resultUpdate.urlToDownload = URL(jsonContent.getString("url").trim { it <= ' ' })
                newUpdate = resultUpdate
            } catch (e: IOException) {
                Log.e("AppUpdater", "The server is down or there isn't an active Internet connection.", e)
            } catch (e: JSONException) {
                Log.e("AppUpdater", "The JSON updater file is mal-formatted. AppUpdate can't check for updates.")
            }

            return newUpdate
        }
    }

    /**
     * A close that accepts null and logs instead of throwing, so fetchUpdateInfo's finally block
     * cannot replace the result or the logged error.
     */
    private fun closeStream(stream: InputStream?) {
        if (stream != null) {
            try {
                stream.close()
            } catch (e: IOException) {
                Log.e("AppUpdater", "Error closing input stream", e)
            }

        }
    }

    fun isNewerVersion(installedApp: Update, newVersion: Update): Boolean {
        if (newVersion.latestVersionCode != null && newVersion.latestVersionCode!! > 0) {
            return newVersion.latestVersionCode!! > installedApp.latestVersionCode!!
        }

        if (TextUtils.equals(installedApp.latestVersion, "0.0.0.0") || TextUtils.equals(newVersion.latestVersion, "0.0.0.0"))
            return false


        try {
            // Keeps only digits, dots, ? and !, then fills empty segments with 0: "1..2" becomes
            // "1.0.2" and "2." becomes "2.0". A remaining ? or ! fails the digits-and-dots check
            // and returns false through the catch.
            val current = installedApp.latestVersion!!.replace("[^0-9?!\\.]".toRegex(), "").replace("\\.(\\.|$)".toRegex(), "\\.0$1")
            if (!current.matches("[0-9]+(\\.[0-9]+)*".toRegex())) {
                throw Exception("Invalid version format. Original: `" + installedApp.latestVersion!! + "` trimmed: `" + current + "`")
            }
            val latest = newVersion.latestVersion!!.replace("[^0-9?!\\.]".toRegex(), "").replace("\\.(\\.|$)".toRegex(), "\\.0$1")
            if (!latest.matches("[0-9]+(\\.[0-9]+)*".toRegex())) {
                throw Exception("Invalid version format. Original: `" + newVersion.latestVersion!! + "` trimmed: `" + latest + "`")
            }

            val currentVersionArray = current.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val newVersionArray = latest.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()


            val maxLength = Math.max(currentVersionArray.size, newVersionArray.size)

            for (i in 0 until maxLength) {
                val versionComponentCurrent = if (i < currentVersionArray.size) Integer.parseInt(currentVersionArray[i]) else 0
                val versionComponentLatest = if (i < newVersionArray.size) Integer.parseInt(newVersionArray[i]) else 0

                if (versionComponentCurrent < versionComponentLatest) {
                    return true
                } else if (versionComponentCurrent > versionComponentLatest) {
                    return false
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    /**
     * Writes to a private preferences file kept apart from the default preferences used by the
     * locale methods; apply() saves asynchronously.
     */
    fun saveBooleanPref(context: Context, key: String, value: Boolean) {
        val pref = context.getSharedPreferences("pref_app_myprefs", Context.MODE_PRIVATE)
        pref.edit().putBoolean(key, value).apply()
    }
}
