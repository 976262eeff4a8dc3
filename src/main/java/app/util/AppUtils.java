package app.util;

import android.content.Context;
import android.widget.Toast;

/** Shared helpers of the app: the one toast helper and the cookie sent without a session. */
public class AppUtils {

    /** Sent when no Instagram session is stored: no cookie at all. */
    public static final String defaultCookie = "";

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
