/** Stand-in for AndroidX ContextCompat under the short name the app calls; hands on to androidx.core.content.ContextCompat. */
package CoY.AUF.aUx;

import android.content.Context;
import androidx.core.content.ContextCompat;

public class NUL {
    private NUL() {
    }

    /** Permission check result (0 = granted). */
    public static int aux(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
