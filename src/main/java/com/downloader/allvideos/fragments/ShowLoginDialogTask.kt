/*
 * Posted to the UI thread to ask the user to log in. It first clears the loading bar and the
 * progress dialog, then shows an alert whose positive button opens the login screen through
 * LoginTaskClickListener and whose negative button only dismisses.
 */
package com.downloader.allvideos.fragments

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ProgressBar
import com.downloader.allvideos.R

class ShowLoginDialogTask(val helper: InstagramFetchHelper) : Runnable {
    override fun run() {
        // The safe call skips hiding the bar when the fragment has no view.
        helper.fragment.view?.findViewById<ProgressBar>(R.id.progress_loading_bar)?.visibility =
            View.GONE
        helper.fragment.progressDralogGenaratinglink.dismiss()
        // activity!! throws if the fragment is detached; building and showing the dialog needs the
        // UI thread.
        val dialog = AlertDialog.Builder(helper.fragment.activity!!).create()
        dialog.setTitle(helper.fragment.getString(R.string.logininsta))
        dialog.setMessage(helper.fragment.getString(R.string.urlisprivate))
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            helper.fragment.getString(R.string.logininsta),
            LoginTaskClickListener(this)
        )
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            helper.fragment.getString(R.string.cancel),
            DismissClickListener
        )
        dialog.show()
    }
}
