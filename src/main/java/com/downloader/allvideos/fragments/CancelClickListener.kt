/*
 * Dismisses the dialog it is attached to, whichever button was pressed.
 */
package com.downloader.allvideos.fragments

import android.content.DialogInterface

internal object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
