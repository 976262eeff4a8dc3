/*
 * Runs on its own thread to fetch helper.url with OkHttp and parse the JSON into
 * ModelInstagramResponse with Gson. It then passes each media URL to AppHelper.downloadMedia. A
 * post with sidecar children is downloaded child by child; otherwise the single shortcode_media
 * item is downloaded. Each URL is kept in the fragment's myVideoUrlIs or myPhotoUrlIs field only
 * for the download call and is then reset to empty. UI work is posted to the activity's UI thread:
 * MediaUiUpdateTask dismisses the progress dialog, and its step 4 also hides the loading bar on
 * failures. ErrorStatusTask is posted for any status other than 200.
 */
package com.downloader.allvideos.fragments

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.media.util.AppHelper
import app.media.util.helpers.iUtils
import com.downloader.allvideos.models.storymodels.ModelGetEdgetoNode
import com.downloader.allvideos.models.storymodels.ModelInstagramResponse
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * helper supplies url, index and fragment; the fragment's fields and activity are read and written
 * from this background thread.
 */
class InstagramResponseTask(val helper: InstagramFetchHelper) : Thread() {
    override fun run() {
        val clientBuilder = OkHttpClient.Builder()
        val cl = clientBuilder.build()
        val builder = Request.Builder()
        builder.url(helper.url)
        builder.method("GET", null)
        builder.addHeader("Cookie", iUtils.myInstagramTempCookies)
        // helper.index must be a valid position in UserAgentsList.
        builder.addHeader("User-Agent", iUtils.UserAgentsList[helper.index])
        val request = builder.build()
        try {
            // execute() blocks until the response arrives, so it must not run on the main thread;
            // network failures throw into the outer catch.
            val httpResponse = cl.newCall(request).execute()
            // Only status 200 is parsed; every other status falls through to ErrorStatusTask.
            if (httpResponse.code == 200) {
                try {
                    // The anonymous TypeToken subclass keeps the generic type available to Gson at
                    // runtime.
                    val type: Type = object : TypeToken<ModelInstagramResponse?>() {}.type
                    // string() reads the whole body; a null body or malformed JSON throws and is
                    // caught below, which posts step 4.
                    val response: ModelInstagramResponse = Gson().fromJson(httpResponse.body!!.string(), type)
                    val edgeSidecarToChildren: ModelGetEdgetoNode? =
                        response.modelGraphshortcode.shortcode_media.edge_sidecar_to_children

                    // A non-null edge_sidecar_to_children marks a multi-item post; otherwise
                    // shortcode_media itself is the only item.
                    if (edgeSidecarToChildren != null) {
                        // Children are handled in order, and each one posts its own dismiss; two
                        // videos and one image give three downloadMedia calls and three dismiss
                        // posts.
                        for (i in 0..<response.modelGraphshortcode.shortcode_media.edge_sidecar_to_children.modelEdNodes.size) {
                            if (response.modelGraphshortcode.shortcode_media.edge_sidecar_to_children.modelEdNodes[i].modelNode.isIs_video) {
                                helper.fragment.myVideoUrlIs =
                                    response.modelGraphshortcode.shortcode_media.edge_sidecar_to_children.modelEdNodes[i].modelNode.video_url
                                AppHelper.downloadMedia(
                                    helper.fragment.activity,
                                    helper.fragment.myVideoUrlIs,
                                    iUtils.getVideoFileName(helper.fragment.myVideoUrlIs),
                                    ".mp4"
                                )
                                // With no attached activity the UI update is skipped, but the
                                // download has already been requested.
                                if (this.helper.fragment.activity != null) {
                                    this.helper.fragment.activity!!.runOnUiThread(
                                        MediaUiUpdateTask(0, this)
                                    )
                                }
                                helper.fragment.myVideoUrlIs = ""
                            } else {
                                // the last display resource is the largest image
                                helper.fragment.myPhotoUrlIs =
                                    response.modelGraphshortcode.shortcode_media.edge_sidecar_to_children.modelEdNodes[i].modelNode.display_resources[response.modelGraphshortcode.shortcode_media.edge_sidecar_to_children.modelEdNodes[i].modelNode.display_resources.size - 1].src
                                AppHelper.downloadMedia(
                                    helper.fragment.activity,
                                    helper.fragment.myPhotoUrlIs,
                                    iUtils.getImageFileName(helper.fragment.myPhotoUrlIs),
                                    ".png"
                                )
                                helper.fragment.myPhotoUrlIs = ""
                                if (this.helper.fragment.activity != null) {
                                    this.helper.fragment.activity!!.runOnUiThread(MediaUiUpdateTask(1, this))
                                }
                            }
                        }
                    } else {
                        // For a single item, isIs_video decides between video_url and the last
                        // display resource.
                        if (response.modelGraphshortcode.shortcode_media.isIs_video) {
                            helper.fragment.myVideoUrlIs = response.modelGraphshortcode!!.shortcode_media!!.video_url
                            AppHelper.downloadMedia(
                                helper.fragment.activity,
                                helper.fragment.myVideoUrlIs,
                                iUtils.getVideoFileName(helper.fragment.myVideoUrlIs),
                                ".mp4"
                            )
                            // The safe call posts step 2 only while an activity is attached; steps
                            // 0 to 3 all just dismiss the dialog.
                            this.helper.fragment.activity?.runOnUiThread(MediaUiUpdateTask(2, this))
                            helper.fragment.myVideoUrlIs = ""
                        } else {
                            helper.fragment.myPhotoUrlIs =
                                response.modelGraphshortcode!!.shortcode_media!!.display_resources!![response.modelGraphshortcode.shortcode_media!!.display_resources!!.size - 1].src
                            AppHelper.downloadMedia(
                                helper.fragment.activity,
                                helper.fragment.myPhotoUrlIs,
                                iUtils.getImageFileName(helper.fragment.myPhotoUrlIs),
                                ".png"
                            )
                            if (this.helper.fragment.activity != null) {
                                this.helper.fragment.activity!!.runOnUiThread(MediaUiUpdateTask(3, this))
                            }
                            helper.fragment.myPhotoUrlIs = ""
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while mapping or downloading the parsed response ends here,
                    // and step 4 also hides the loading bar.
                    System.err.println("workkkkkkkkk 4vvv errrr " + e.message)
                    e.printStackTrace()
                    if (this.helper.fragment.activity != null) {
                        this.helper.fragment.activity!!.runOnUiThread(
                            MediaUiUpdateTask(4, this)
                        )
                    }
                }
                // Returning here keeps the 200 path from reaching ErrorStatusTask, even after a
                // parse failure.
                return
            }
            // The body is left unread on this path, so it is closed here to release the response.
            httpResponse.body?.close()
            System.err.println("workkkkkkkkk 6bbb errrr ")

            if (this.helper.fragment.activity != null) {
                this.helper.fragment.activity!!.runOnUiThread(ErrorStatusTask(this))
            }
        } catch (e: Exception) {
            // Failures of the call itself post step 4, which closes the loading dialog.
            e.printStackTrace()
            this.helper.fragment.activity?.runOnUiThread(MediaUiUpdateTask(4, this))
        }
    }
}
