/*
 * Fetches an Instagram media URL on a background thread, using the given cookie and a chosen user
 * agent. It parses the JSON into ModelInstaWithLogin and hands each video or photo URL to
 * AppHelper.downloadMedia. A non-200 status passes control to RetryMediaFetchThread, a parse or
 * indexing failure posts LoginPromptRunnable, and a network failure posts UiUpdateRunnable(4). UI
 * changes go through the activity's runOnUiThread and are skipped when the fragment has no
 * activity. The fragment fields myVideoUrlIs and myPhotoUrlIs hold each URL only for one download
 * step.
 */
package com.downloader.allvideos.fragments

import com.google.gson.Gson
import app.media.util.helpers.iUtils
import app.media.util.AppHelper
import android.os.Looper
import com.downloader.allvideos.models.instawithlogin.ModelInstaWithLogin
import okhttp3.OkHttpClient
import okhttp3.Request

internal class MediaFetchThread(
    val fragment: DownloadMainFragment,
    val url: String,
    val cookie: String,
    val agentIndex: Int
) : Thread() {

    override fun run() {
        // Gives this thread a Looper so code running on it can create a Handler. loop() is not
        // called.
        Looper.prepare()

        val builder = OkHttpClient.Builder()
        val m = builder.build()

        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        requestBuilder.method("GET", null)
        requestBuilder.addHeader("Cookie", cookie)
        // agentIndex must be a valid index into iUtils.UserAgentsList.
        requestBuilder.addHeader("User-Agent", iUtils.UserAgentsList[agentIndex])
        val request = requestBuilder.build()
        try {
            val response = m.newCall(request).execute()
            if (response.code != 200) {
                // Not accessible this way, try again with the stored Instagram cookies
                response.body?.close()
                // The retry runs on its own thread and this one returns at once, so only the retry
                // reports the outcome.
                RetryMediaFetchThread(this, response).start()
                return
            }
            // Errors from execute() or string() land in the outer catch. JSON or index errors land
            // in the inner one.
            val myInput = response.body!!.string()
            println("working errpr \t Value: $myInput")

            try {
                val loginToken = ModelInstaWithLoginToken().type
                val loginModel = Gson().fromJson<ModelInstaWithLogin>(
                    myInput, loginToken
                )
                println("workkkkk777 ${loginModel.items[0].code}")
                val mediaType = loginModel.items[0].mediaType

                // 8 = carousel album, 2 = video, anything else is treated as a photo
                if (mediaType == 8) {
                    // Example: a carousel of a video then a photo, titled x, downloads x_<millis>
                    // as .mp4 and then as .png, posting code 0 and then code 1.
                    val imageVersions2 = loginModel.items[0]
                    for (i in imageVersions2.carouselMedia.indices) {
                        if (imageVersions2.carouselMedia[i].mediaType == 2) {
                            // Only the first video version or image candidate is used. An empty
                            // list throws and ends in the login prompt.
                            fragment.myVideoUrlIs = imageVersions2.carouselMedia[i].videoVersions[0].geturl()
                            AppHelper.downloadMedia(
                                fragment.activity, fragment.myVideoUrlIs,
                                imageVersions2.title + "_" + System.currentTimeMillis(), ".mp4"
                            )
                            // This is posted once per carousel video, so the dismiss can run
                            // several times for one album.
                            fragment.activity?.runOnUiThread(UiUpdateRunnable(0, this))
                            fragment.myVideoUrlIs = ""
                        } else {
                            val imageVersions22 = imageVersions2.carouselMedia[i].imageVersions2
                            fragment.myPhotoUrlIs = imageVersions22.candidates[0].geturl()
                            AppHelper.downloadMedia(
                                fragment.activity, fragment.myPhotoUrlIs,
                                imageVersions2.title + "_" + System.currentTimeMillis(), ".png"
                            )
                            fragment.myPhotoUrlIs = ""
                            fragment.activity?.runOnUiThread(UiUpdateRunnable(1, this))
                        }
                    }
                } else {
                    val imageVersions2 = loginModel.items[0]
                    if (imageVersions2.mediaType == 2) {
                        fragment.myVideoUrlIs = imageVersions2.videoVersions[0].geturl()
                        AppHelper.downloadMedia(
                            fragment.activity, fragment.myVideoUrlIs,
                            imageVersions2.title + "_" + System.currentTimeMillis(), ".mp4"
                        )
                        fragment.activity?.runOnUiThread(UiUpdateRunnable(2, this))
                        fragment.myVideoUrlIs = ""
                    } else {
                        val imageVersions22 = imageVersions2.imageVersions2
                        fragment.myPhotoUrlIs = imageVersions22.candidates[0].geturl()
                        AppHelper.downloadMedia(
                            fragment.activity, fragment.myPhotoUrlIs,
                            imageVersions2.title + "_" + System.currentTimeMillis(), ".png"
                        )
                        fragment.activity?.runOnUiThread(UiUpdateRunnable(3, this))
                        fragment.myPhotoUrlIs = ""
                    }
                }
            } catch (e: Exception) {
                System.err.println("workkkkkkkkk 5nn errrr ${e.message}")
                e.printStackTrace()
                // Any failure in parsing or indexing, including an empty items list, shows the
                // private-URL login prompt.
                fragment.activity?.runOnUiThread(LoginPromptRunnable(this))
            }
        } catch (e: Exception) {
            try {
                println("response1122334455:   Failed1 ${e.message}")
                // Code 4 hides the loading bar as well as the dialog.
                fragment.activity?.runOnUiThread(UiUpdateRunnable(4, this))
            } catch (e1: Exception) {
            }
        }
    }

}
