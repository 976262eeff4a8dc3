/*
 * Dismiss-only button handler, attached as the negative button by ShowLoginDialogRunnableAuN.
 */
package com.downloader.allvideos.fragments

import android.content.DialogInterface

object CancelDialogListenerAuN : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
