/*
 * Runs when the billing client reports that setup has finished. Only when the result's aux code is
 * 0 does it build a one-item list from the productidcode string resource and ask the activity's
 * billingClient for in-app details of that item. The query's result, and each failure detected
 * before the query is scheduled, goes to a fresh SkuDetailsListener, which keeps the details on
 * the activity. An empty product id instead throws. A non-zero code or a null client does nothing.
 */
package app.billing

import aUM.Aux.aux.aux.COR_2
import aUM.Aux.aux.aux.CoY_2
import aUM.Aux.aux.aux.NUL
import aUM.Aux.aux.aux.NuE_2
import aUM.Aux.aux.aux.PrK
import aUM.Aux.aux.aux.coU_2
import aUM.Aux.aux.aux.nUR
import android.text.TextUtils
import android.util.Log
import com.downloader.allvideos.R
import com.downloader.allvideos.activities.MainActivity

 class BillingSetupListener(val activity: MainActivity) : CoY_2 {
        override fun aux(billingResult: COR_2)
            {
                if (billingResult.aux ==
                    0) {
                    Log.v("TAG_INAPP", "" + "Setup Billing Done");

                    //call query after successful setup
                    val skuList=ArrayList<String>();

                    // The list holds exactly one entry, so the query below covers a single product
                    // id.
                    skuList.add( activity.getString(R.string.productidcode));

                    val subsList=ArrayList(skuList)
                    val billingClient = activity.billingClient
                    if (billingClient != null) {
                        val listener = SkuDetailsListener(activity)
                        // This cast requires the activity's client to be a coU_2; any other type
                        // fails here with ClassCastException.
                        val client = billingClient as coU_2
                        if (!client.aux()) {
                            listener.aux(NuE_2.cOP, null)
                        } else if (TextUtils.isEmpty("inapp")) {
                            aUM.aUM.Aux.Aux.AUF.AUF.aux.AuN("BillingClient",
                                "Please fix the input params. SKU type can't be empty.")
                            listener.aux(NuE_2.AuN, null)
                        } else {
                            val skuParams = ArrayList<nUR>()
                            for (sku in subsList) {
                                if (TextUtils.isEmpty(sku)) {
                                    // A blank product id aborts the query with an exception
                                    // instead of a listener call, so the productidcode resource
                                    // must not be empty.
                                    throw IllegalArgumentException("SKU must be set.")
                                }
                                skuParams.add(nUR(sku))
                            }
                            // the query could not be scheduled: report the client's current error result
                            if (client.auX(NUL(client, "inapp", skuParams, listener), 30000L, PrK(listener), client.Aux()) == null) {
                                listener.aux(client.AUZ(), null)
                            }
                        }
                    }
                }
            }
        /**
         * This second CoY_2 callback is empty, so the listener takes no action when it fires.
         */
        override fun Aux()
            {
            }
    }
