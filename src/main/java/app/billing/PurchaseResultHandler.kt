/*
 * Handles a purchase result. It logs the result's aux and Aux fields, and only when aux is 0 does
 * it show a confirmation dialog and a short toast. It then writes inappads set to ppp into a
 * private preferences file. Any other code returns right after logging, so nothing is shown or
 * stored.
 */
package app.billing

import aUM.Aux.aux.aux.AUK
import aUM.Aux.aux.aux.COR_2
import android.app.AlertDialog
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.downloader.allvideos.R
import com.downloader.allvideos.activities.MainActivity

class PurchaseResultHandler(val activity: MainActivity) : AUK {
        override fun aux(billingResult: COR_2)
            {
                    Log.v("TAG_INAPP", "" + "response code: " + billingResult.aux);
                    Log.v("TAG_INAPP", "" + "debugMessage : " + billingResult.Aux);
                    if (billingResult.aux != 0) {
                        return
                    }
                    AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.purchasedone))
                        .setMessage(activity.getString(R.string.adsareremoved))
                        .setIcon(R.drawable.ic_appicon)
                        .show()
                    Toast.makeText(activity,
                        activity.getString(R.string.purchasedone),
                        Toast.LENGTH_SHORT)
                        .show()
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so this callback does not wait on storage.
                    val edit = activity
                        .getSharedPreferences(
                            "whatsapp_pref",
                            Context.MODE_PRIVATE)
                        .edit()
                    edit.putString("inappads", "ppp")
                    edit.apply()
            }
    }
