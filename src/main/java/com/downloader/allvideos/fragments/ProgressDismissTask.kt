/*
 * Same step switch as MediaUiUpdateTask, but it acts on an InstagramFetchHelper's fragment. Steps
 * 0 to 3 only dismiss the progress dialog, and step 4 also hides the loading bar.
 */
package com.downloader.allvideos.fragments

import android.view.View
import android.widget.ProgressBar
import com.downloader.allvideos.R

/**
 * target must be an InstagramFetchHelper, or each branch's cast throws ClassCastException.
 */
class ProgressDismissTask(val step: Int, val target: Any) : Runnable {
    override fun run() {
        // Steps outside 0 to 4 match no branch, so run does nothing.
        when (step) {
            0 -> (target as InstagramFetchHelper).fragment.progressDralogGenaratinglink.dismiss()

            1 -> (target as InstagramFetchHelper).fragment.progressDralogGenaratinglink.dismiss()

            2 -> (target as InstagramFetchHelper).fragment.progressDralogGenaratinglink.dismiss()

            3 -> (target as InstagramFetchHelper).fragment.progressDralogGenaratinglink.dismiss()

            // error: also hide the loading bar
            4 -> {
                (target as InstagramFetchHelper).fragment.view?.findViewById<ProgressBar?>(R.id.progress_loading_bar)
                    ?.visibility = View.GONE
                (target as InstagramFetchHelper).fragment.progressDralogGenaratinglink.dismiss()
            }
        }
    }
}
