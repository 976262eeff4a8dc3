/*
 * Closes the progress dialog of the DialogHolder that owns a DialogHolder.ResponseCallback,
 * reaching it through the callback's holder field. The owner must be such a callback, or the cast
 * throws ClassCastException before anything is dismissed.
 */
package app.billing

// Every kind dismisses the outer holder's progress dialog; an unknown kind throws.
class NestedDismissRunnable(private val kind: Int, private val owner: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (owner as DialogHolder.ResponseCallback).holder.activity.progressDialog.dismiss()
            1 -> (owner as DialogHolder.ResponseCallback).holder.activity.progressDialog.dismiss()
            2 -> (owner as DialogHolder.ResponseCallback).holder.activity.progressDialog.dismiss()
            3 -> (owner as DialogHolder.ResponseCallback).holder.activity.progressDialog.dismiss()
            4 -> (owner as DialogHolder.ResponseCallback).holder.activity.progressDialog.dismiss()
            else -> throw NullPointerException()
        }
    }
}
