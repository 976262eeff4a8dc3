/*
 * Makes a second attempt at the same media URL after the first request got a non-200 status. This
 * time it sends iUtils.myInstagramTempCookies and a fixed desktop Chrome user agent. A 200 reply
 * is parsed and downloaded as in MediaFetchThread, except that file names come from
 * iUtils.getFileNameFromUrl instead of the title and a timestamp. Any other status or a parse
 * failure posts LoginPromptRunnable, and a network failure posts UiUpdateRunnable(4). All UI work
 * goes through the original MediaFetchThread's fragment, whose URL fields it shares.
 */
package com.downloader.allvideos.fragments

import com.google.gson.Gson
import app.media.util.helpers.iUtils
import app.media.util.AppHelper
import com.downloader.allvideos.models.instawithlogin.ModelInstaWithLogin
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class RetryMediaFetchThread( val mediaFetchThread: MediaFetchThread,
    val response: Response ) : Thread() {


    /**
     * Unlike MediaFetchThread, this thread does not prepare a Looper.
     */
    override fun run() {
        val builder1 = OkHttpClient.Builder()
        val m1 = builder1.build()
        val requestBuilder_1 = Request.Builder()
        requestBuilder_1.url(mediaFetchThread.url)
        requestBuilder_1.method("GET", null)
        // Sends the stored Instagram cookies instead of the cookie the first attempt used.
        requestBuilder_1.addHeader("Cookie", iUtils.myInstagramTempCookies)
        requestBuilder_1.addHeader(
            "User-Agent",
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.107 Safari/537.36"
        )
        val request1 = requestBuilder_1.build()
        try {
            val retryResponse = m1.newCall(request1).execute()
            // Only an exact 200 is parsed. A 403 or 404, for example, goes straight to the login
            // prompt.
            if (retryResponse.code == 200) {
                try {
                    val responseType1: Type = ModelInstaWithLoginToken().type
                    // body!! and string() run inside the inner try, so a failure here also ends in
                    // the login prompt.
                    val loginModel = Gson().fromJson<ModelInstaWithLogin>( retryResponse.body!!.string(), responseType1)
                    // items[0] throws on an empty list, and the inner catch turns that into the
                    // login prompt.
                    val mediaType = loginModel.items[0].mediaType
                    // 8 = carousel album, 2 = video, anything else is treated as a photo
                    if (mediaType == 8) {
                        val imageVersions2 = loginModel.items[0]
                        // Each carousel item is downloaded in order and posts its own code: 0 for
                        // a video, 1 for a photo.
                        for (i in imageVersions2.carouselMedia.indices) {
                            if (imageVersions2.carouselMedia[i].mediaType == 2) {
                                mediaFetchThread.fragment.myVideoUrlIs = imageVersions2.carouselMedia[i].videoVersions[0].geturl()
                                AppHelper.downloadMedia(
                                    mediaFetchThread.fragment.activity, mediaFetchThread.fragment.myVideoUrlIs,
                                    iUtils.getFileNameFromUrl(mediaFetchThread.fragment.myVideoUrlIs), ".mp4"
                                )
                                // mediaFetchThread is passed as the owner because UiUpdateRunnable
                                // casts its owner to MediaFetchThread.
                                mediaFetchThread.fragment.activity?.runOnUiThread(UiUpdateRunnable(0, mediaFetchThread))
                                // Cleared after posting, so the field is empty again before the
                                // next item.
                                mediaFetchThread.fragment.myVideoUrlIs = ""
                            } else {
                                val imageVersions22 = imageVersions2.carouselMedia[i].imageVersions2
                                mediaFetchThread.fragment.myPhotoUrlIs = imageVersions22.candidates[0].geturl()
                                AppHelper.downloadMedia(
                                    mediaFetchThread.fragment.activity, mediaFetchThread.fragment.myPhotoUrlIs,
                                    iUtils.getFileNameFromUrl(mediaFetchThread.fragment.myPhotoUrlIs), ".png"
                                )
                                mediaFetchThread.fragment.myPhotoUrlIs = ""
                                mediaFetchThread.fragment.activity?.runOnUiThread(UiUpdateRunnable(1, mediaFetchThread))
                            }
                        }
                    } else {
                        val imageVersions2 = loginModel.items[0]
                        // For a single post, type 2 downloads the first video version with .mp4
                        // and posts code 2. Anything else takes the first image candidate with
                        // .png and posts code 3.
                        if (imageVersions2.mediaType == 2) {
                            mediaFetchThread.fragment.myVideoUrlIs = imageVersions2.videoVersions[0].geturl()
                            AppHelper.downloadMedia(
                                mediaFetchThread.fragment.activity, mediaFetchThread.fragment.myVideoUrlIs,
                                iUtils.getFileNameFromUrl(mediaFetchThread.fragment.myVideoUrlIs), ".mp4"
                            )
                            mediaFetchThread.fragment.activity?.runOnUiThread(UiUpdateRunnable(2, mediaFetchThread))
                            mediaFetchThread.fragment.myVideoUrlIs = ""
                        } else {
                            val imageVersions22 = imageVersions2.imageVersions2
                            mediaFetchThread.fragment.myPhotoUrlIs = imageVersions22.candidates[0].geturl()
                            AppHelper.downloadMedia(
                                mediaFetchThread.fragment.activity, mediaFetchThread.fragment.myPhotoUrlIs,
                                iUtils.getFileNameFromUrl(mediaFetchThread.fragment.myPhotoUrlIs), ".png"
                            )
                            mediaFetchThread.fragment.activity?.runOnUiThread(UiUpdateRunnable(3, mediaFetchThread))
                            mediaFetchThread.fragment.myPhotoUrlIs = ""
                        }
                    }
                } catch (e: Exception) {
                    System.err.println("workkkkkkkkk 5nn errrr ${e.message}")
                    e.printStackTrace()
                    // Parse or indexing failures show the same login prompt as a non-200 status.
                    mediaFetchThread.fragment.activity?.runOnUiThread(LoginPromptRunnable(mediaFetchThread))
                }
            } else {
                // The body is closed because it won't be read.
                retryResponse.body?.close()
                System.err.println("workkkkkkkkk 6bbb errrr ")
                mediaFetchThread.fragment.activity?.runOnUiThread(LoginPromptRunnable(mediaFetchThread))
            }
        } catch (e: Exception) {
            // Network failures close the loading dialog, as on the first attempt.
            e.printStackTrace()
            mediaFetchThread.fragment.activity?.runOnUiThread(UiUpdateRunnable(4, mediaFetchThread))
        }
    }
}
