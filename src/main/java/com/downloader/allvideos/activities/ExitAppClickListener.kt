package com.downloader.allvideos.activities

import android.view.View

/** Terminates the process when the target view is clicked. */
object ExitAppClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        // Status 0 reports normal exit; activity lifecycle callbacks do not run.
        System.exit(0)
    }
}
