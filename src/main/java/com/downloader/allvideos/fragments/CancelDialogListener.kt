/*
 * Stateless singleton button handler that dismisses the clicked dialog and ignores which button
 * fired.
 */
package com.downloader.allvideos.fragments

import android.content.DialogInterface

object CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
