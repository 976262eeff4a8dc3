/*
 * Full-screen callback for an app-open ad that keeps AppOpenManager's shared showing flag in step
 * with the screen. The flag is set when the ad shows. On dismissal the callback drops the spent
 * ad, clears the flag and starts fetching a replacement.
 */
package app.main.support.helpers;

import com.downloader.allvideos.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdCallback extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    /**
     * Manager whose ad and fetch this callback drives, fixed at construction.
     */
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        super();
        this.appOpenManager = appOpenManager;
    }
}
