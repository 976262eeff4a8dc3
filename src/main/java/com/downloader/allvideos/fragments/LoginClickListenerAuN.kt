/*
 * Positive-button handler for ShowLoginDialogRunnableAuN's dialog. It dismisses the dialog, then
 * has the PrivateLinkCallback's fragment start InstagramLoginActivity.
 */
package com.downloader.allvideos.fragments

import android.content.DialogInterface
import android.content.Intent

import com.downloader.allvideos.activities.InstagramLoginActivity

class LoginClickListenerAuN(val captData: ShowLoginDialogRunnableAuN) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
        val intent = Intent(
            captData.captData.handler.fragment.activity,
            InstagramLoginActivity::class.java
        )
        // The result is delivered to that fragment's onActivityResult with requestCode 200.
        captData.captData.handler.fragment.startActivityForResult(intent, 200)
    }
}
