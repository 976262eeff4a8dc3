package com.downloader.allvideos.fragments

import android.view.View
import android.widget.ProgressBar
import com.downloader.allvideos.R

/**
 * step selects the UI change: 0 to 3 only dismiss the progress dialog, 4 also hides the loading
 * bar, and other values do nothing. target must be an InstagramResponseTask or the cast throws.
 */
class MediaUiUpdateTask(val step: Int, val target: Any) : Runnable {
    override fun run() {
        when (step) {
            0 -> (target as InstagramResponseTask).helper.fragment.progressDralogGenaratinglink.dismiss()

            1 -> (target as InstagramResponseTask).helper.fragment.progressDralogGenaratinglink.dismiss()

            2 -> (target as InstagramResponseTask).helper.fragment.progressDralogGenaratinglink.dismiss()

            3 -> (target as InstagramResponseTask).helper.fragment.progressDralogGenaratinglink.dismiss()

            // error: also hide the loading bar
            4 -> {
                (target as InstagramResponseTask).helper.fragment.view?.findViewById<ProgressBar?>(R.id.progress_loading_bar)
                    ?.visibility = View.GONE
                (target as InstagramResponseTask).helper.fragment.progressDralogGenaratinglink.dismiss()
            }
        }
    }
}
