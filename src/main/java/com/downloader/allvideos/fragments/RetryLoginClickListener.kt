/*
 * Handles the login button of the prompt shown by ErrorStatusTask. It closes the dialog and opens
 * the Instagram login screen for a result.
 */
package com.downloader.allvideos.fragments

import android.content.DialogInterface
import android.content.Intent

import com.downloader.allvideos.activities.InstagramLoginActivity

internal class RetryLoginClickListener(private val errorTask: com.downloader.allvideos.fragments.ErrorStatusTask
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        // The result returns to the fragment's onActivityResult with request code 200.
        errorTask.owner.helper.fragment.startActivityForResult(
            Intent(
                errorTask.owner.helper.fragment.activity,
                InstagramLoginActivity::class.java
            ), 200
        )
    }
}
