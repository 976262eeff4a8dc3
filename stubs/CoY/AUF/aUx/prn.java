/** Stand-in for AndroidX FileProvider under the short name the app calls; hands on to androidx.core.content.FileProvider. */
package CoY.AUF.aUx;

import android.content.Context;
import android.net.Uri;
import androidx.core.content.FileProvider;
import java.io.File;

public class prn {
    private prn() {
    }

    /** The content URI for file. */
    public static Uri Aux(Context context, String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }
}
