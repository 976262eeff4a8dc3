/*
 * Runnable that dismisses progressDralogGenaratinglink on the caller held by an InstaLoginHandler.
 * caseNo 0 to 3 behave the same. Any other value throws NullPointerException, and a captData of
 * another type fails its cast.
 */
package com.downloader.allvideos.fragments

class InstaLoginDismissRunnable(val caseNo: Int, val captData: Any) : Runnable {
    override fun run() {
        when (caseNo) {
            0 -> {
                (captData as InstaLoginHandler).caller.progressDralogGenaratinglink.dismiss()
            }
            1 -> {
                (captData as InstaLoginHandler).caller.progressDralogGenaratinglink.dismiss()
            }
            2 -> {
                (captData as InstaLoginHandler).caller.progressDralogGenaratinglink.dismiss()
            }
            3 -> {
                (captData as InstaLoginHandler).caller.progressDralogGenaratinglink.dismiss()
            }
            else -> {
                throw NullPointerException()
            }
        }

    }

}
