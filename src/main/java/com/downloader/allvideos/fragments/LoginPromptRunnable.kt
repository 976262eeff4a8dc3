/*
 * Both fetch threads post this to the UI thread when the media can't be read. It stops the loading
 * indicators and asks the user to log in because the URL is private.
 */
package com.downloader.allvideos.fragments

import androidx.appcompat.app.AlertDialog

import android.content.DialogInterface
import android.view.View
import android.widget.ProgressBar

import com.downloader.allvideos.R

internal class LoginPromptRunnable(val mediaFetchThread: MediaFetchThread) :
    Runnable {
    override fun run() {
        // The bar and the dialog are hidden first, so the prompt does not sit over a spinner.
        mediaFetchThread.fragment.view?.findViewById<ProgressBar>(R.id.progress_loading_bar)?.setVisibility(View.GONE)
        mediaFetchThread.fragment.progressDralogGenaratinglink.dismiss()
        // Throws if the fragment is no longer attached to an activity.
        val dialog: AlertDialog = AlertDialog.Builder(mediaFetchThread.fragment.activity!!).create()
        dialog.setTitle(mediaFetchThread.fragment.getString(R.string.logininsta))
        dialog.setMessage(mediaFetchThread.fragment.getString(R.string.urlisprivate))
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            mediaFetchThread.fragment.getString(R.string.logininsta),
            LoginPromptClickListener(this)
        )

        // CancelClickListener only closes the dialog.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mediaFetchThread.fragment.getString(R.string.cancel), CancelClickListener)

        dialog.show()
    }
}
