/*
 * Singleton rewarded-ad callback that only logs the reward amount at info level under tag
 * ContentValues; it grants nothing itself.
 */
package com.downloader.allvideos.fragments

import android.util.Log

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

object RewardEarnedListener : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(item: RewardItem) {
        Log.i("ContentValues", "onUserEarnedReward " + item.amount.toString())
    }
}
