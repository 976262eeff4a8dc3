/*
 * Shows the rewarded ad held by MainActivity when a dialog button is pressed and starts
 * auto-download from the ad's callback. With no ad loaded, it shows a not-available toast and
 * starts auto-download directly, also using the activity's checkbox state.
 */
package app.billing

import android.content.DialogInterface
import android.util.Log
import app.util.AppUtils
import com.downloader.allvideos.R
import com.downloader.allvideos.activities.MainActivity

class RewardedAdClickListener(val activity: MainActivity) :
    DialogInterface.OnClickListener {
    /**
     * The button index i is never read, so every button wired to this listener acts the same.
     */
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        val ad = activity.rewardedAd
        if (ad != null) {
            // startAutoDownload runs only inside the callback passed to show, not right after the
            // call.
            ad.show(activity) { activity.startAutoDownload() }
        } else {
            AppUtils.showToast(
                activity,
                activity.resources?.getString(R.string.videonotavaliabl)
            )
            // With no ad loaded, the checkbox is forced checked before the test below, so
            // startAutoDownload runs after the toast.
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
