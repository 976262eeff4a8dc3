/*
 * Handles a button on a permission rationale dialog: it either asks again for the main activity's
 * permission or dismisses the dialog and closes the activity, as set by the action code.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.downloader.allvideos.activities.MainActivity;

public final class RationaleDialogListener implements DialogInterface.OnClickListener
{
    public final Object target;
    public final int action;

    @Override
    public final void onClick(DialogInterface dialogInterface, int paramInt)
    {

        // 0: ask for the permission again, 1: close the activity
        switch (action)
        {
            case 0:
                // Uses the permission name and request code stored on the activity; target must be
                // a MainActivity or the cast fails.
                ActivityCompat.requestPermissions((MainActivity) target, new String[]
                        { ((MainActivity) target).permission }, ((MainActivity) target).permissionRequestCode);
                break;
            case 1:
                dialogInterface.dismiss();
                ((MainActivity) target).finish();
                break;
            default:
                // Any other action code throws a NullPointerException.
                throw null;
        }

    }

    public RationaleDialogListener(int action, Object target)
    {
        this.action = action;
        this.target = target;
    }
}
