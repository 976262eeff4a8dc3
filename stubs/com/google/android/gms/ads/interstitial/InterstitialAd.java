/** Stand-in for Google Mobile Ads' interstitial ad (not served by a registry); fills at once and shows nothing. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private InterstitialAd() {
    }

    /** Fills at once. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    /** Shows nothing. */
    public void show(Activity activity) {
    }
}
