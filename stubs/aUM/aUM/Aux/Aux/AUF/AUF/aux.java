/** Stand-in for Play Billing's logger under the short name the app calls; hands on to android.util.Log. */
package aUM.aUM.Aux.Aux.AUF.AUF;

import android.util.Log;

public class aux {
    private aux() {
    }

    /** Logs a warning. */
    public static void AuN(String tag, String message) {
        Log.w(tag, message);
    }
}
