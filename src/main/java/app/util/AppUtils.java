package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shared helpers of the app: the one toast helper and the cookie sent without a session. */
public class AppUtils {

    /** Sent when no Instagram session is stored: no cookie at all. */
    public static final String defaultCookie = "";

    /** Shows the text on the main thread, so the fetch threads can call it too. */
    public static void showToast(Context context, String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
