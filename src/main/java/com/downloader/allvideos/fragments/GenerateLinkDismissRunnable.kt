/*
 * Runnable that dismisses progressDralogGenaratinglink on the caller of a GenerateLinkRequest.
 * caseNo values 0 through 5 all do the same dismissal. Any other caseNo throws
 * NullPointerException, and a captData that is not a GenerateLinkRequest makes the cast throw
 * ClassCastException.
 */
package com.downloader.allvideos.fragments

class GenerateLinkDismissRunnable(val caseNo: Int, val captData: Any) : Runnable {
    override fun run() {
        when (caseNo) {
            0 -> {
                (captData as GenerateLinkRequest).caller.progressDralogGenaratinglink.dismiss()
            }
            1 -> {
                (captData as GenerateLinkRequest).caller.progressDralogGenaratinglink.dismiss()
            }
            2 -> {
                (captData as GenerateLinkRequest).caller.progressDralogGenaratinglink.dismiss()
            }
            3 -> {
                (captData as GenerateLinkRequest).caller.progressDralogGenaratinglink.dismiss()
            }
            4 -> {
                (captData as GenerateLinkRequest).caller.progressDralogGenaratinglink.dismiss()
            }
            5 -> {
                (captData as GenerateLinkRequest).caller.progressDralogGenaratinglink.dismiss()
            }
            else -> {
                throw NullPointerException()
            }
        }
    }

}
