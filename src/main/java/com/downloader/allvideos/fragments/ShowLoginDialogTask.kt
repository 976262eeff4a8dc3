package com.downloader.allvideos.fragments

import CoY.Aux.AUF.CoY_2
import android.content.DialogInterface
import android.view.View
import android.widget.ProgressBar
import com.downloader.allvideos.R

/**
 * Hides the loading bar and the progress dialog, then offers to open the login screen. It must run
 * on the UI thread while the fragment is attached, or activity!! throws.
 */
class ShowLoginDialogTask(val helper: InstagramFetchHelper) : Runnable {
    override fun run() {
        helper.fragment.view?.findViewById<ProgressBar>(R.id.progress_loading_bar)?.visibility =
            View.GONE
        helper.fragment.progressDralogGenaratinglink.dismiss()
        val dialog = CoY_2.aux(helper.fragment.activity!!).aux()
        dialog.setTitle(helper.fragment.getString(R.string.logininsta))
        dialog.AuN(helper.fragment.getString(R.string.urlisprivate))
        dialog.auX(
            DialogInterface.BUTTON_POSITIVE,
            helper.fragment.getString(R.string.logininsta),
            LoginTaskClickListener(this)
        )
        dialog.auX(
            DialogInterface.BUTTON_NEGATIVE,
            helper.fragment.getString(R.string.cancel),
            DismissClickListener
        )
        dialog.show()
    }
}
