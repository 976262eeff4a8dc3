/*
 * Closes a DialogHolder's progress dialog when run. The owner must be a DialogHolder, or the cast
 * throws ClassCastException before anything is dismissed.
 */
package app.billing

// Every kind dismisses the holder's progress dialog; an unknown kind throws.
class DismissRunnable(private val kind: Int, private val owner: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (owner as DialogHolder).activity.progressDialog.dismiss()
            1 -> (owner as DialogHolder).activity.progressDialog.dismiss()
            2 -> (owner as DialogHolder).activity.progressDialog.dismiss()
            3 -> (owner as DialogHolder).activity.progressDialog.dismiss()
            4 -> (owner as DialogHolder).activity.progressDialog.dismiss()
            else -> throw NullPointerException()
        }
    }
}
