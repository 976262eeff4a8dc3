/*
 * Positive-button handler for the login dialog: it dismisses the dialog and starts
 * InstagramLoginActivity from the fragment with request code 200, so the result comes back to that
 * fragment.
 */
package com.downloader.allvideos.fragments

import android.content.DialogInterface
import android.content.Intent
import com.downloader.allvideos.activities.InstagramLoginActivity

class LoginTaskClickListener(val task: ShowLoginDialogTask) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        task.helper.fragment.startActivityForResult(
            Intent(
                task.helper.fragment.activity,
                InstagramLoginActivity::class.java
            ), 200
        )
    }
}
