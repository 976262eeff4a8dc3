/*
 * Closes the fetch's progress dialog on the UI thread, chosen by a numeric code from the fetch
 * threads.
 */
package com.downloader.allvideos.fragments

import android.view.View
import android.widget.ProgressBar

import com.downloader.allvideos.R

/**
 * owner must be a MediaFetchThread, or the cast throws ClassCastException.
 */
internal class UiUpdateRunnable(private val index: Int, private val owner: Any) : Runnable {
    override fun run() {
        // Codes 0 to 3 mark the four download cases and all do the same thing. Any other code
        // throws.
        when (index) {
            0 -> (owner as MediaFetchThread).fragment.progressDralogGenaratinglink.dismiss()
            1 -> (owner as MediaFetchThread).fragment.progressDralogGenaratinglink.dismiss()
            2 -> (owner as MediaFetchThread).fragment.progressDralogGenaratinglink.dismiss()
            3 -> (owner as MediaFetchThread).fragment.progressDralogGenaratinglink.dismiss()
            // Code 4, posted on network failure, also hides the loading bar.
            4 -> {
                (owner as MediaFetchThread).fragment.view?.findViewById<ProgressBar>(R.id.progress_loading_bar)?.setVisibility(View.GONE)
                owner.fragment.progressDralogGenaratinglink.dismiss()
            }
            else -> throw NullPointerException()
        }
    }
}
