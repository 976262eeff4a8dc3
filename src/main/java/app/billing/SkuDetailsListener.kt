/*
 * Receives product-detail results and acts only when aux is 0 and the list is non-empty. It then
 * stores each non-null entry in activity.skuDetails in turn, so the last non-null item is the one
 * kept.
 */
package app.billing

import aUM.Aux.aux.aux.COR_2
import aUM.Aux.aux.aux.CoB_2
import android.util.Log
import com.android.billingclient.api.SkuDetails
import com.downloader.allvideos.activities.MainActivity

class SkuDetailsListener(val activity: MainActivity) : CoB_2 {
        override fun aux(
            billingResult: COR_2,
            list: List<SkuDetails>?
        ) {
            if (billingResult.aux == 0 && list != null && !list.isEmpty()) {
                for (details in list) {
                    Log.v("TAG_INAPP", "" + "skuDetailsList : " + list);
                    if (details != null) {
                        activity.skuDetails = details
                    }
                }
            }
        }
    }
