/*
 * Supplies MainActivity with a Gson type token for parsing ModelInstaWithLogin responses, a
 * stateless listener that dismisses whichever dialog its button belongs to, and a runnable that
 * closes the activity's progressDialog. The runnable is an inner class, so it reaches
 * progressDialog through the MainActivity given to this flow and reads it only when it runs, not
 * when it is built.
 */
package com.downloader.allvideos.activities

import android.content.DialogInterface
import com.google.gson.reflect.TypeToken
import com.downloader.allvideos.models.instawithlogin.ModelInstaWithLogin

/**
 * Helpers used by [MainActivity] while handling "insta-with-login" responses.
 */
class InstaLoginFlow(
    private val mainActivity: MainActivity,
) {

    /** Generic type capture for [ModelInstaWithLogin]. */
    class InstaLoginResponseCallback : TypeToken<ModelInstaWithLogin>()

    object DismissDialogClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    inner class LoginDialogDismissRunnable(private val index: Int) : Runnable {
        override fun run() {
            // Indices 0 to 3 all take the same dismiss path.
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

                else -> throw NullPointerException()
            }
        }
    }
}
