/*
 * Stateless listener that only dismisses the dialog it belongs to, the same as
 * DismissClickListener.
 */
package app.billing

import android.content.DialogInterface

object NestedDismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
