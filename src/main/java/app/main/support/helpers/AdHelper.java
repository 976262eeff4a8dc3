/*
 * Loads AdMob ads. An interstitial request hands its result to InterstitialLoadCallback, which
 * stores and shows the ad, and banners are created straight into a caller's container. Static
 * counters shared by the whole process cap how many banners are created.
 */
package app.main.support.helpers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.downloader.allvideos.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdHelper {

    public static InterstitialAd interstitialAd;

    /**
     * InterstitialLoadCallback increments this each time it shows a loaded ad, and stops showing
     * ads once it reaches 10.
     */
    public static int interstitialShows = 0;

    public static void loadInterstitial(Activity context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.AdmobInterstitial), adRequest, new InterstitialLoadCallback(context));
    }

    public static int bannerLoads = 0;

    public static void showBanner(Activity context, ViewGroup frameLayout) {
        // The first five calls in the process each add a new banner. From the sixth call on, when
        // bannerLoads is already 5, the container is hidden instead.
        if (bannerLoads < 5) {
            bannerLoads++;
            AdView mAdView = new AdView(context);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(context.getResources().getString(R.string.AdmobBanner));
            mAdView.setAdListener(new AdLoadLogger());
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            frameLayout.addView(mAdView);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }
}
