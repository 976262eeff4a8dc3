/*
 * Sends a click to one of eleven actions on DownloadMainFragment, chosen by the caseNo fixed at
 * construction. Eight cases pass a package name, a URL and a localized string to
 * openAppFromPackedge. Cases 3 and 10 start AllSupportedApps or GalleryActivity, and case 4 calls
 * either showAdDialog or stopClipboardMonitor depending on a checkbox. captData is typed Any and
 * cast inside each branch, so for every valid caseNo it must be the DownloadMainFragment.
 */
package com.downloader.allvideos.fragments

import android.content.Intent
import android.view.View
import android.widget.CheckBox

import com.downloader.allvideos.R
import com.downloader.allvideos.activities.AllSupportedApps
import com.downloader.allvideos.activities.GalleryActivity

/**
 * Each instance is bound to one action; if captData is anything but a DownloadMainFragment, the
 * cast in onClick throws ClassCastException.
 */
class DownloadMainFragmentClickListener(val caseNo: Int, val captData: Any) :
    android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseNo) {
            // The prompt string is read through requireActivity(), which throws
            // IllegalStateException if the fragment is not attached when the click arrives.
            0 -> {
                (captData as DownloadMainFragment).openAppFromPackedge(
                    "com.roposo.android",
                    "https://www.roposo.com/",
                    captData.requireActivity().resources.getString(R.string.install_roposo)
                )
            }
            1 -> {
                (captData as DownloadMainFragment).openAppFromPackedge(
                    "in.mohalla.sharechat",
                    "https://www.sharechat.com/",
                    captData.requireActivity().resources.getString(R.string.install_sharechat)
                )
            }
            2 -> {
                (captData as DownloadMainFragment).openAppFromPackedge(
                    "video.like",
                    "https://likee.com/",
                    captData.requireActivity().resources.getString(R.string.install_likee)
                )
            }
            3 -> {
                (captData as DownloadMainFragment).startActivity(
                    Intent(
                        captData.context,
                        AllSupportedApps::class.java
                    )
                )
            }
            4 -> {
                // Requires v to contain R.id.chkAutoDownload: if the lookup yields null, the !!
                // throws NullPointerException. The branch follows the checkbox state as read at
                // click time.
                if (v?.findViewById<CheckBox>(R.id.chkAutoDownload)?.isChecked!!) {
                    (captData as DownloadMainFragment).showAdDialog()
                } else {
                    v?.findViewById<CheckBox>(R.id.chkAutoDownload)?.isChecked = false
                    (captData as DownloadMainFragment).stopClipboardMonitor()
                }
            }
            5 -> {
                (captData as DownloadMainFragment).openAppFromPackedge(
                    "com.facebook.katana",
                    "facebook:/newsfeed",
                    captData.requireActivity().resources.getString(R.string.install_fb)
                )
            }
            6 -> {
                (captData as DownloadMainFragment).openAppFromPackedge(
                    "com.zhiliaoapp.musically",
                    "https://www.tiktok.com/",
                    captData.requireActivity().resources.getString(R.string.install_tik)
                )
            }
            7 -> {
                (captData as DownloadMainFragment).openAppFromPackedge(
                    "com.instagram.android",
                    "https://www.instagram.com/",
                    captData.requireActivity().resources.getString(R.string.install_ins)
                )
            }
            8 -> {
                (captData as DownloadMainFragment).openAppFromPackedge(
                    "com.twitter.android",
                    "https://www.twitter.com/",
                    captData.requireActivity().resources.getString(R.string.install_twi)
                )
            }
            9 -> {
                (captData as DownloadMainFragment).openAppFromPackedge(
                    "com.google.android.youtube",
                    "https://www.youtube.com/",
                    captData.requireActivity().resources.getString(R.string.install_ytd)
                )
            }
            // Uses the fragment's own context instead of requireActivity().
            10 -> {

                (captData as DownloadMainFragment).startActivity(
                    Intent(
                        captData.context,
                        GalleryActivity::class.java
                    )
                )
            }
            else -> {
                // Any caseNo outside 0..10 throws NullPointerException instead of being ignored.
                throw NullPointerException()
            }
        }
    }

}
