/*
 * Ad listener that writes each failed ad load, with its error, to the error log under the tag
 * adload.
 */
package app.main.support.helpers;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdLoadLogger extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        Log.e("adload","adload faild " + adError);
    }

}
