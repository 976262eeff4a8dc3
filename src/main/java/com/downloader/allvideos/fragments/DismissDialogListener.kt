/*
 * Singleton dialog click handler that only dismisses the clicked dialog, whatever the button.
 */
package com.downloader.allvideos.fragments

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
