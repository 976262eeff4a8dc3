package app.billing

import android.content.DialogInterface
import android.util.Log
import app.main.support.helpers.MessageHelper
import com.downloader.allvideos.R
import com.downloader.allvideos.activities.MainActivity

class RewardedAdClickListener(val activity: MainActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        val ad = activity.rewardedAd
        if (ad != null) {
            // The reward callback is empty, so this listener does nothing when the reward is
            // earned.
            ad.show(activity) {}
        } else {
            MessageHelper.showToast(
                activity,
                activity.resources?.getString(R.string.videonotavaliabl)
            )
            // With no ad loaded, the checkbox is forced checked before the test below, so
            // onAdChecked runs after the toast.
            activity.adCheckBox.isChecked = true
            if (activity.adCheckBox.isChecked) {
                Log.e("loged", "testing checked!")
                activity.onAdChecked()
            } else {
                Log.e("loged", "testing unchecked!")
                activity.onAdUnchecked()
            }
            Log.d("TAG", "The rewarded ad wasn't ready yet.")

        }
    }
}
