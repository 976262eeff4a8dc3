/*
 * Robolectric tests that pin AppHelper's helpers one area at a time: file names and saved-file
 * checks, update metadata fetched from a MockWebServer, store URLs, version comparison, redirect
 * following, accessor-to-property naming, per-type defaults, string interleaving and Unity banner
 * error codes. Each test runs inside with(AppHelper) so the helpers are called unqualified. The
 * helpers that need Android use the Robolectric application and its external storage.
 */
package com.downloader.allvideos

import android.os.Environment
import app.media.util.AppHelper
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod
import com.fasterxml.jackson.databind.type.TypeFactory
import com.github.javiersantos.appupdater.enums.UpdateFrom
import com.github.javiersantos.appupdater.objects.Update
import com.google.android.datatransport.cct.CctTransportBackend.HttpRequest
import com.google.android.datatransport.cct.CctTransportBackend.HttpResponse
import com.google.android.datatransport.runtime.retries.Function
import com.google.android.datatransport.runtime.retries.RetryStrategy
import com.unity3d.services.banners.BannerErrorInfo
import groovy.lang.MetaClass
import net.sf.cglib.proxy.Callback
import okhttp3.mockwebserver.*
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import java.io.File
import java.net.URL
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class AppHelperTest {

    @Test fun fileNamesSavedFilesAndPrefs() { with(AppHelper) {
        // The file name is the last path segment, with any query string dropped.
        assertEquals("x7", extractVideoFileName("https://dailymotion.com/video/x7?list=1"))
        assertEquals("x7", extractVideoFileName("https://dailymotion.com/video/x7"))
        // hasVideoFile and hasImageFile look in Downloads/facebookStories for the name plus .mp4
        // or .jpg, so the directory must exist before the files are created.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "facebookStories")
        dir.mkdirs()
        assertFalse(hasVideoFile("clip"))
        File(dir, "clip.mp4").createNewFile()
        assertTrue(hasVideoFile("clip"))
        assertFalse(hasImageFile("clip"))
        File(dir, "clip.jpg").createNewFile()
        assertTrue(hasImageFile("clip"))
        val context = RuntimeEnvironment.getApplication()
        saveBooleanPref(context, "seen", true)
        assertTrue(context.getSharedPreferences("pref_app_myprefs", 0).getBoolean("seen", false))
        assertEquals("2: x", formatIndexed(2, "x"))
    } }

    @Test fun updateInfoFromJsonAndXml() { with(AppHelper) {
        MockWebServer().use { server ->
            listOf("""{"latestVersion":" 1.2 ","latestVersionCode":12,"url":"http://x","releaseNotes":["a","b"]}""",
                "<update><latestVersion>1.3</latestVersion><latestVersionCode>13</latestVersionCode><releaseNotes>c</releaseNotes><url>http://y</url></update>",
                """{"latestVersionCode":12}""", "<update><latestVersion>").forEach { server.enqueue(MockResponse().setBody(it)) }
            // Responses are served in queue order. The first two fetches get the full JSON and XML
            // bodies. The loop's first round gets the code-only JSON and the cut-off XML, and its
            // second round gets the two 404s; all four of those give null.
            repeat(2) { server.enqueue(MockResponse().setResponseCode(404)) }
            fun fetch(source: UpdateFrom) = fetchUpdateInfo(source, server.url("/u").toString())
            val json = fetch(UpdateFrom.JSON)!!
            // The JSON version is trimmed, and the release-notes array is joined with newlines.
            assertEquals(listOf("1.2", 12, "a\nb", URL("http://x")), listOf(json.latestVersion, json.latestVersionCode, json.releaseNotes, json.urlToDownload))
            val xml = fetch(UpdateFrom.XML)!!
            assertEquals(listOf("1.3", 13, "c", URL("http://y")), listOf(xml.latestVersion, xml.latestVersionCode, xml.releaseNotes, xml.urlToDownload))
            repeat(2) { assertNull(fetch(UpdateFrom.JSON)); assertNull(fetch(UpdateFrom.XML)) }
        }
    } }

    @Test fun updateUrlPerStore() { with(AppHelper) {
        fun url(source: UpdateFrom) = buildUpdateUrl(RuntimeEnvironment.getApplication(), source).toString()
        // Each store has its own URL pattern built from the package name. JSON is not a store, so
        // it falls through to the Play Store link with an hl= parameter appended.
        assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.downloader.allvideos", url(UpdateFrom.AMAZON))
        assertEquals("https://f-droid.org/repository/browse/?fdid=com.downloader.allvideos", url(UpdateFrom.FDROID))
        assertTrue(url(UpdateFrom.JSON).startsWith("https://play.google.com/store/apps/details?id=com.downloader.allvideos&hl="))
        assertThrows(NullPointerException::class.java) { url(UpdateFrom.GITHUB) }
    } }

    @Test fun newerVersionByCodeElseByName() { with(AppHelper) {
        // The first argument is the installed version and the second is the latest; the result is
        // true only when the latest counts as newer.
        fun newer(installed: String, latest: String, installedCode: Int? = null, latestCode: Int? = null) =
            isNewerVersion(Update().apply { latestVersion = installed; latestVersionCode = installedCode }, Update().apply { latestVersion = latest; latestVersionCode = latestCode })
        // When both codes are set, the codes decide even against the names: 2.0 to 1.0 counts as
        // newer because 12 > 11, while equal or lower codes do not.
        assertTrue(newer("2.0", "1.0", 11, 12))
        assertFalse(newer("1.0", "2.0", 12, 12) || newer("1.0", "2.0", 13, 12))
        // A latest code of 0 is not compared, so the names 1.0 and 1.1 decide.
        assertTrue(newer("1.0", "1.1", 5, 0))
        // Names compare segment by segment as numbers, so 1.10 beats 1.2. The extra .1 in
        // v1.2.1-beta counts despite the letter prefix and the suffix.
        assertTrue(newer("1.2", "1.10") && newer("1.2", "v1.2.1-beta"))
        // 1.2 is not newer than an installed 1.2.0 or 1.2. with its trailing dot.
        assertFalse(newer("1.10", "1.9") || newer("1.2.0", "1.2") || newer("1.2.", "1.2"))
        // An all-zero name on either side, a latest name with no digits, or an installed name of ?
        // all give false.
        assertFalse(newer("1.2", "0.0.0.0") || newer("0.0.0.0", "1.2") || newer("1.2", "beta") || newer("?", "1.2"))
    } }

    @Test fun redirectsFollowedUpToCount() { with(AppHelper) {
        val asked = mutableListOf<String>()
        val hops = mutableListOf<URL?>()
        // The stub records each request's body and key, then answers with the next queued redirect
        // target; a null target means a response with no redirect.
        val crawler = Function<HttpRequest, HttpResponse, Exception> { asked += "${it.requestBody}${it.apiKey}"; HttpResponse(hops.removeAt(0)) }
        val retry = object : RetryStrategy<HttpRequest, HttpResponse> {}
        val request = HttpRequest(URL("http://a"), "+", "k")
        fun follow(count: Int, vararg to: String?): String? {
            asked.clear()
            hops.clear()
            to.forEach { hops += it?.let(::URL) }
            return followRedirects(count, request, crawler, retry).redirectUrl?.toString()
        }
        // With count 5 the chain stops at the third answer, which has no redirect, so the result
        // is null after three requests that each carry the same body and key.
        assertNull(follow(5, "http://b", "http://c", null))
        assertEquals(listOf("+k", "+k", "+k"), asked)
        // Count 2 stops after two requests and returns the second redirect, even though another
        // one is queued. Count 0 still makes one request and returns its redirect.
        assertEquals("http://c", follow(2, "http://b", "http://c", "http://d"))
        assertEquals(2, asked.size)
        assertEquals("http://b", follow(0, "http://b"))
        assertEquals(1, asked.size)
    } }

    @Test fun propertyNamesFromAccessors() { with(AppHelper) {
        assertNull(decapitalize("get", 3) ?: decapitalizeFrom("get", 3))
        // decapitalize lowercases the whole remainder. decapitalizeFrom keeps a leading run of
        // capitals such as URL and lowercases only a single leading capital.
        assertEquals(listOf("foo", "urlvalue", "name"), listOf("getfoo", "getURLValue", "getName").map { decapitalize(it, 3) })
        assertEquals(listOf("foo", "URL", "name", "x"), listOf("getfoo", "getURL", "getName", "getX").map { decapitalizeFrom(it, 3) })
        fun m(c: Class<*>, name: String, vararg args: Class<*>) = AnnotatedMethod(null, c.getMethod(name, *args), null, null)
        val bool = m(String::class.java, "isEmpty")
        val bytes = m(String::class.java, "getBytes")
        // propertyNameFromIs needs the is prefix and a method returning boolean, such as
        // String.isEmpty. Boolean.valueOf returns the wrapper type and is accepted as well.
        assertEquals("empty", propertyNameFromIs(bool, "isEmpty", false))
        assertEquals("URL", propertyNameFromIs(m(java.lang.Boolean::class.java, "valueOf", String::class.java), "isURL", true))
        assertNull(propertyNameFromIs(bytes, "isBytes", false) ?: propertyNameFromIs(bool, "getEmpty", false))
        // The last flag picks between the two decapitalizing forms: false gives url and true gives
        // URL.
        assertEquals("url", propertyNameFromGet(bytes, "getURL", false))
        assertEquals("URL", propertyNameFromGet(bytes, "getURL", true))
        assertNull(propertyNameFromGet(bool, "isURL", false))
        assertEquals("callbacks", propertyNameFromGet(bytes, "getCallbacks", false))
        // getCallbacks and getMetaClass give names on an ordinary method, but null when looked up
        // on cglib's Callback or Groovy's MetaClass.
        assertNull(propertyNameFromGet(m(Callback::class.java, "getCallbacks"), "getCallbacks", false))
        assertEquals("metaClass", propertyNameFromGet(bytes, "getMetaClass", false))
        assertNull(propertyNameFromGet(m(MetaClass::class.java, "getMetaClass"), "getMetaClass", false))
        val setter = m(StringBuilder::class.java, "setLength", Int::class.javaPrimitiveType!!)
        assertEquals("length", propertyNameFromPrefix(setter, "set", true))
        assertNull(propertyNameFromPrefix(setter, "with", false))
    } }

    @Test fun defaultValuePerTypeKind() { with(AppHelper) {
        fun default(type: java.lang.reflect.Type) = defaultValue(TypeFactory.defaultInstance().constructType(type))
        assertEquals(listOf(0, 0L, false, 0.0, 0.0f, 0.toByte(), 0.toShort(), '\u0000', 0),
            listOf(Int::class, Long::class, Boolean::class, Double::class, Float::class, Byte::class, Short::class, Char::class)
                .map { default(it.javaPrimitiveType!!) } + default(Integer::class.java))
        // List and AtomicReference give the NON_EMPTY inclusion marker, String gives an empty
        // string, the date types give the epoch, and plain Object gives null.
        assertEquals(listOf(JsonInclude.Include.NON_EMPTY, JsonInclude.Include.NON_EMPTY, "", Date(0L), null),
            listOf(List::class.java, AtomicReference::class.java, String::class.java, java.sql.Timestamp::class.java, Any::class.java).map { default(it) })
        assertEquals(0L, (default(Calendar::class.java) as Calendar).timeInMillis)
        assertThrows(IllegalArgumentException::class.java) { default(Void.TYPE) }
    } }

    @Test fun interleaveNeedsEqualOrOneLongerFirst() { with(AppHelper) {
        // Characters alternate starting with the first string, which may be one longer than the
        // second, so ace and bd give abcde.
        assertEquals(listOf("abcde", "abcd"), listOf(interleave("ace", "bd"), interleave("ac", "bd")))
        // A first string that is shorter, or longer by two, is rejected.
        for ((a, b) in listOf("a" to "bc", "abc" to "b")) assertThrows(IllegalArgumentException::class.java) { interleave(a, b) }
    } }

    @Test fun unityBannerErrorsMapToCodes() { with(AppHelper) {
        // The enum's codes, in declaration order, map to 201 through 204.
        assertEquals((201..204).toList(), BannerErrorInfo.BannerErrorCode.values().map { mapBannerError(BannerErrorInfo(it)) })
    } }
}
