/*
 * Dismisses the retry prompt's dialog on cancel and does nothing else.
 */
package com.downloader.allvideos.fragments

import android.content.DialogInterface

internal object RetryCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
