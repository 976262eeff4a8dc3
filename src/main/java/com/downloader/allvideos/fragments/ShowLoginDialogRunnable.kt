/*
 * Swaps the fragment's loading indicators for a two-button AlertDialog. It hides the progress bar,
 * dismisses the progress dialog, then shows a prompt titled R.string.logininsta with message
 * R.string.urlisprivate. The positive button hands this runnable to LoginClickListener, and the
 * negative button only dismisses the dialog.
 */
package com.downloader.allvideos.fragments

import androidx.appcompat.app.AlertDialog

import android.view.View
import android.widget.ProgressBar

import com.downloader.allvideos.R

class ShowLoginDialogRunnable(val captData: PrivateLinkCallback) : Runnable {
    override fun run() {
        // The safe calls skip this step when the fragment has no view or the bar is absent.
        captData.handler.fragment.view?.findViewById<ProgressBar>(R.id.progress_loading_bar)?.visibility =
            View.GONE
        captData.handler.fragment.progressDralogGenaratinglink.dismiss()
        // activity!! throws if the fragment is detached, so this must run while it is attached.
        val dialog = AlertDialog.Builder(captData.handler.fragment.activity!!)
            .create()
        dialog.setTitle(captData.handler.fragment.getString(R.string.logininsta))
        dialog.setMessage(captData.handler.fragment.getString(R.string.urlisprivate))
        // Passing this lets LoginClickListener reach the fragment through captData.handler.
        dialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            captData.handler.fragment.getString(R.string.logininsta),
            LoginClickListener(this)
        )
        dialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            captData.handler.fragment.getString(R.string.cancel),
            CancelDialogListener
        )
        dialog.show()
    }

}
