/*
 * Shows the private-URL login prompt on the UI thread, after hiding the fragment's loading bar and
 * generating-link dialog. The login button starts the login activity and cancel only closes the
 * dialog.
 */
package com.downloader.allvideos.fragments

import androidx.appcompat.app.AlertDialog

import android.content.DialogInterface
import android.view.View
import android.widget.ProgressBar

import com.downloader.allvideos.R

/**
 * Same prompt as LoginPromptRunnable, but reaches the fragment through owner.helper.
 */
internal class ErrorStatusTask(val owner: InstagramResponseTask) :

    Runnable {
    override fun run() {
        owner.helper.fragment.view?.findViewById<ProgressBar>(R.id.progress_loading_bar)?.setVisibility(View.GONE)
        owner.helper.fragment.progressDralogGenaratinglink.dismiss()
        // activity!! throws if the fragment has been detached by the time this runs.
        val dialog: AlertDialog = AlertDialog.Builder(owner.helper.fragment.activity!!).create()
        dialog.setTitle(owner.helper.fragment.getString(R.string.logininsta))
        dialog.setMessage(owner.helper.fragment.getString(R.string.urlisprivate))
        // RetryLoginClickListener gets this task so it can reach the same fragment when it starts
        // the login screen.
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            owner.helper.fragment.getString(R.string.logininsta),
            RetryLoginClickListener(this)
        )

        // RetryCancelClickListener only closes the dialog and starts nothing.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, owner.helper.fragment.getString(R.string.cancel), RetryCancelClickListener)

        dialog.show()
    }
}
