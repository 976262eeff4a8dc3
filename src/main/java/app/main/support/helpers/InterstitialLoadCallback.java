/*
 * Receives the result of an interstitial load started by AdHelper. It records the loaded ad in
 * AdHelper's shared field and shows it at once, up to ten shows per process.
 */
package app.main.support.helpers;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Context context;

    public InterstitialLoadCallback(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdHelper.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The context must be an Activity for the cast below. After the tenth show, later loads
        // are neither stored nor shown.
        if (AdHelper.interstitialShows < 10) {
            AdHelper.interstitialAd = interstitialAd;
            AdHelper.interstitialShows++;
            interstitialAd.show((Activity) context);
        }
    }
}
