/*
 * Same flow as ShowLoginDialogRunnable: hide the progress bar, dismiss the progress dialog, then
 * show a login-or-cancel AlertDialog. Its buttons are wired to LoginClickListenerAuN and
 * CancelDialogListenerAuN, and the positive one receives this runnable so it can reach the
 * fragment.
 */
package com.downloader.allvideos.fragments

import androidx.appcompat.app.AlertDialog

import android.view.View
import android.widget.ProgressBar

import com.downloader.allvideos.R

class ShowLoginDialogRunnableAuN(val captData: PrivateLinkCallback) : Runnable {
    override fun run() {
        // The safe calls leave the bar untouched when the fragment has no view.
        captData.handler.fragment.view?.findViewById<ProgressBar>(R.id.progress_loading_bar)?.visibility =
            View.GONE
        captData.handler.fragment.progressDralogGenaratinglink.dismiss()
        // activity!! throws NullPointerException if the fragment is no longer attached.
        val dialog = AlertDialog.Builder(captData.handler.fragment.activity!!)
            .create()
        dialog.setTitle(captData.handler.fragment.getString(R.string.logininsta))
        dialog.setMessage(captData.handler.fragment.getString(R.string.urlisprivate))
        dialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            captData.handler.fragment.getString(R.string.logininsta),
            LoginClickListenerAuN(this)
        )
        dialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            captData.handler.fragment.getString(R.string.cancel),
            CancelDialogListenerAuN
        )
        dialog.show()
    }

}
