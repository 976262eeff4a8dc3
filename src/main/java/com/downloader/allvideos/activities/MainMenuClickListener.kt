/*
 * Routes taps on MainActivity's buttons to an action chosen by the index fixed at construction.
 * Indices 0 to 4 open other activities, 5 passes clipboard text to the activity, and 6 turns
 * auto-download on or off. Case 6 reads the activity's chkAutoDownload checkbox and
 * autoDownloadState, and may show a confirmation dialog whose buttons are handled by the billing
 * listeners.
 */
package com.downloader.allvideos.activities

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.billing.CancelClickListener
import app.billing.RewardedAdClickListener
import com.downloader.allvideos.R

/**
 * Dispatcher for the menu/button click listeners of [MainActivity].
 * Each instance is parameterised with an [index] selecting the action.
 */
class MainMenuClickListener(
    private val index: Int,
    private val activity: MainActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                activity.startActivity(Intent(activity, GalleryActivity::class.java))
            }

            1 -> {
                activity.startActivity(Intent(activity, AllSupportedApps::class.java))
            }

            2 -> {
                activity.startActivity(Intent(activity, SettingActivity::class.java))
            }

            // Cases 3 and 4 open the same StatusSaverActivity and differ only in the "frag" extra:
            // "status" versus "download".
            3 -> {
                val intent = Intent(activity, StatusSaverActivity::class.java)
                intent.putExtra("frag", "status")
                activity.startActivity(intent)
            }

            4 -> {
                val intent = Intent(activity, StatusSaverActivity::class.java)
                intent.putExtra("frag", "download")
                activity.startActivity(intent)
            }

            // If the clipboard has no primary clip, item and text become null, and toString() on
            // the null text hands the literal string "null" to handleClipboardText.
            5 -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val item = clipboard.primaryClip?.getItemAt(0)
                val text = item?.text
                activity.handleClipboardText(text.toString())
            }

            6 -> {
                // The box is read at click time; when it is unchecked, auto-download is stopped
                // without any dialog.
                if (!activity.chkAutoDownload.isChecked) {
                    activity.chkAutoDownload.isChecked = false
                    activity.stopAutoDownload()
                } else {
                    // When autoDownloadState equals "nnn", auto-download is not started here;
                    // instead a dialog asks the user, with its positive button going to
                    // RewardedAdClickListener and its negative button to CancelClickListener.
                    if (activity.autoDownloadState == "nnn") {
                        val builder = AlertDialog.Builder(activity)
                        builder.setMessage(activity.getString(R.string.doyouseead))
                        // Not cancelable, so back or an outside tap cannot close it; the user has
                        // to pick one of the two buttons.
                        builder.setCancelable(false)
                        builder.setPositiveButton(
                            activity.getString(R.string.watchad),
                            RewardedAdClickListener(activity),
                        )
                        builder.setNegativeButton(activity.getString(R.string.cancel), CancelClickListener(activity))
                        val alertDialog1 = builder.create()
                        alertDialog1.setTitle(activity.getString(R.string.enabAuto))
                        alertDialog1.show()
                    } else {
                        // Any other state marks the box as checked and starts auto-download
                        // directly.
                        activity.chkAutoDownload.isChecked = true
                        if (activity.chkAutoDownload.isChecked) {
                            Log.e("loged", "testing checked!")
                            activity.startAutoDownload()
                        } else {
                            Log.e("loged", "testing unchecked!")
                            activity.stopAutoDownload()
                        }
                        Log.d("TAG", "The rewarded ad wasn't ready yet.")
                    }
                }
            }

            else -> throw NullPointerException()
        }
    }
}
