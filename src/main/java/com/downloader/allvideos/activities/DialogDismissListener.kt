package com.downloader.allvideos.activities

import android.app.Dialog
import android.view.View

/** Click listener that dismisses a given [Dialog] when the target view is clicked. */
class DialogDismissListener(
    private val dialog: Dialog,
) : View.OnClickListener {

    /**
     * The clicked view is ignored; any click closes the held dialog.
     */
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
