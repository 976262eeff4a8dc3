/*
 * Gives MainActivity a Gson type token for parsing ModelInstagramResponse, a stateless
 * dialog-button listener that dismisses the dialog it is attached to, and a runnable that closes
 * the activity's progressDialog. Because the runnable is an inner class, it reaches progressDialog
 * through the MainActivity passed to this flow and reads it at run time, so it can be created
 * early and posted for later.
 */
package com.downloader.allvideos.activities

import android.content.DialogInterface
import com.google.gson.reflect.TypeToken
import com.downloader.allvideos.models.storymodels.ModelInstagramResponse

/**
 * Helpers used by [MainActivity] while handling Instagram responses.
 */
class InstagramFlow(
    private val mainActivity: MainActivity,
) {

    /** Generic type capture for [ModelInstagramResponse]. */
    class InstagramResponseCallback : TypeToken<ModelInstagramResponse>()

    /** Shared dismiss click listener for Instagram-related dialogs. */
    object DismissDialogClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    inner class DelayedDialogDismissRunnable(private val index: Int) : Runnable {

        override fun run() {
            // Indices 0 through 5 all dismiss the same dialog; any other index throws when the
            // runnable runs, not when it is created.
            when (index) {
                0 -> {
                    mainActivity.progressDialog.dismiss()
                }

                1 -> {
                    mainActivity.progressDialog.dismiss()
                }

                2 -> {
                    mainActivity.progressDialog.dismiss()
                }

                3 -> {
                    mainActivity.progressDialog.dismiss()
                }

                4 -> {
                    mainActivity.progressDialog.dismiss()
                }

                5 -> {
                    mainActivity.progressDialog.dismiss()
                }

                else -> throw NullPointerException()
            }
        }
    }
}
