/** Stand-in for AndroidX's alert dialog under the short name the app calls; extends androidx.appcompat.app.AlertDialog. */
package CoY.Aux.AUF;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

public class CoY_2 extends AlertDialog {
    protected CoY_2(Context context) {
        super(context);
    }

    public static Builder aux(Context context) {
        return new Builder(context);
    }

    /** Sets the message. */
    public void AuN(CharSequence message) {
        setMessage(message);
    }

    /** Sets the button for which. */
    public void auX(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(which, text, listener);
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        /** Creates the dialog. */
        public CoY_2 aux() {
            return new CoY_2(context);
        }
    }
}
