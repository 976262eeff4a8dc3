/*
 * Cancels the dialog and unticks the activity's auto-download checkbox if it is ticked, so
 * declining leaves auto-download off.
 */
package app.billing

import android.content.DialogInterface
import com.downloader.allvideos.activities.MainActivity

class CancelClickListener(val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        if (activity.chkAutoDownload.isChecked) {
            activity.chkAutoDownload.isChecked = false
        }
    }
}
