/*
 * Runnable that dismisses progressDralogGenaratinglink on the fragment reached through a
 * PrivateLinkCallback's handler. caseNo 0 to 3 all do the same dismissal. Any other value throws
 * NullPointerException, and a captData that is not a PrivateLinkCallback makes the cast throw
 * ClassCastException.
 */
package com.downloader.allvideos.fragments

class PrivateLinkDismissRunnable(val caseNo: Int, val captData: Any) : Runnable {
    override fun run() {
        when (caseNo) {
            0 -> {
                (captData as PrivateLinkCallback).handler.fragment.progressDralogGenaratinglink.dismiss()
            }
            1 -> {
                (captData as PrivateLinkCallback).handler.fragment.progressDralogGenaratinglink.dismiss()
            }
            2 -> {
                (captData as PrivateLinkCallback).handler.fragment.progressDralogGenaratinglink.dismiss()
            }
            3 -> {
                (captData as PrivateLinkCallback).handler.fragment.progressDralogGenaratinglink.dismiss()
            }
            else -> {
                throw NullPointerException()
            }
        }
    }

}
