/*
 * Shared, stateless click handler that only dismisses the dialog that was clicked.
 */
package com.downloader.allvideos.fragments

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
