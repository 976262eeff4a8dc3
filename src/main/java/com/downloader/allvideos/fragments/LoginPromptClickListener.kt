/*
 * Handles the login button of the private-URL prompt by closing the dialog and opening the
 * Instagram login screen for a result.
 */
package com.downloader.allvideos.fragments

import android.content.DialogInterface
import android.content.Intent

import com.downloader.allvideos.activities.InstagramLoginActivity

internal class LoginPromptClickListener(private val loginPrompt: LoginPromptRunnable
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        // The result comes back to this fragment's onActivityResult with request code 200.
        loginPrompt.mediaFetchThread.fragment.startActivityForResult(
            Intent(
                loginPrompt.mediaFetchThread.fragment.activity,
                InstagramLoginActivity::class.java
            ), 200
        )
    }
}
