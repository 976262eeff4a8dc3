/*
 * Positive-button handler for the login dialog built by ShowLoginDialogRunnable. It dismisses that
 * dialog, then has the fragment behind its PrivateLinkCallback start InstagramLoginActivity.
 */
package com.downloader.allvideos.fragments

import android.content.DialogInterface
import android.content.Intent

import com.downloader.allvideos.activities.InstagramLoginActivity

class LoginClickListener(val captData: ShowLoginDialogRunnable) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
        val intent = Intent(
            captData.captData.handler.fragment.activity,
            InstagramLoginActivity::class.java
        )
        // The result comes back to this fragment's onActivityResult under requestCode 200.
        captData.captData.handler.fragment.startActivityForResult(intent, 200)
    }
}
