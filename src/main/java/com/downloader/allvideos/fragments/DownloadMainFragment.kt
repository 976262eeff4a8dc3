/*
 * Takes a link from the text field and routes it: Instagram links to a JSON fetch on a background
 * thread, other web links to DownloadVideosMain, plain text to a user search that fills a
 * RecyclerView. The fetch uses MediaFetchThread when a session cookie exists and
 * InstagramFetchHelper otherwise; both report back through the fragment's progress dialog and its
 * myVideoUrlIs and myPhotoUrlIs fields. The link is kept in pendingLink so a login started with
 * request code 200 can retry it in onActivityResult. The other buttons get
 * DownloadMainFragmentClickListener with their index in one array.
 */
package com.downloader.allvideos.fragments

import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.listeners.UserAdapter
import app.media.util.helpers.iUtils
import app.util.AppUtils
import app.util.SessionManager
import com.downloader.allvideos.R
import com.downloader.allvideos.activities.MainActivity
import com.downloader.allvideos.models.bulkdownloader.UserUser
import com.downloader.allvideos.webservices.DownloadVideosMain
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.net.URLEncoder
import kotlin.random.Random

/**
 * The download screen: a link field with its download button, the buttons that open other apps,
 * the auto-download box and the user search results.
 */
class DownloadMainFragment : Fragment(R.layout.fragment_download_main) {

    /**
     * Created in onViewCreated; the fetch threads and their dismiss tasks show and close it, so it
     * must exist before download runs.
     */
    lateinit var progressDralogGenaratinglink: ProgressDialog
    /**
     * Holds a URL only while one item downloads; the fetch thread sets it just before and resets
     * it to an empty string after.
     */
    var myVideoUrlIs = ""
    var myPhotoUrlIs = ""

    /** The Instagram link last fetched, fetched again once the user has signed in. */
    private var pendingLink: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressDralogGenaratinglink = ProgressDialog(requireContext())
        progressDralogGenaratinglink.setMessage(getString(R.string.loading))
        view.findViewById<Button>(R.id.btn_download).setOnClickListener {
            download(view.findViewById<EditText>(R.id.link_field).text.toString().trim())
        }
        // Each button's position here is the case number its listener gets, so reordering the
        // array changes what each button does; for example R.id.app_all is case 3 and the
        // auto-download box case 4.
        val buttons = intArrayOf(
            R.id.app_roposo, R.id.app_sharechat, R.id.app_likee, R.id.app_all, R.id.chkAutoDownload, R.id.app_facebook,
            R.id.app_tiktok, R.id.app_instagram, R.id.app_twitter, R.id.app_youtube, R.id.app_gallery
        )
        buttons.forEachIndexed { caseNo, id -> view.findViewById<View>(id).setOnClickListener(DownloadMainFragmentClickListener(caseNo, this)) }
        view.findViewById<RecyclerView>(R.id.user_results).layoutManager = LinearLayoutManager(requireContext())
    }

    /** An Instagram link is fetched, another site's link goes to its flow, anything else is a user name. */
    fun download(link: String) {
        // Order matters: an Instagram URL is also a network URL, so its check must come first.
        when {
            link.isEmpty() -> AppUtils.showToast(requireContext(), getString(R.string.error_occ))
            isInstagramLink(link) -> fetchInstagram(link, SessionManager(requireContext()).cookie())
            URLUtil.isNetworkUrl(link) -> DownloadVideosMain.Start(requireActivity(), link)
            else -> searchUsers(link)
        }
    }

    fun isInstagramLink(link: String): Boolean =
        Uri.parse(link).host?.endsWith("instagram.com") == true || link.startsWith(iUtils.instagramBase(requireContext()))

    /** Fetches the post's JSON: with a session cookie as the signed-in user, else the public answer. */
    fun fetchInstagram(link: String, cookie: String?) {
        // Stored first so that a login prompted during the fetch can repeat it.
        pendingLink = link
        progressDralogGenaratinglink.show()
        val url = link.substringBefore('?') + "?__a=1&__d=dis"
        // A random index from 0 to size minus one; an empty list makes nextInt throw.
        val agentIndex = Random.nextInt(iUtils.UserAgentsList.size)
        if (cookie != null) {
            MediaFetchThread(this, url, cookie, agentIndex).start()
        } else {
            InstagramFetchHelper(this, url, agentIndex).start()
        }
    }

    private fun searchUsers(name: String) {
        val context = requireContext()
        // The name is URL-encoded, so "a b" is sent as a+b.
        val url = iUtils.instagramBase(context) + "/web/search/topsearch/?query=" + URLEncoder.encode(name, "UTF-8")
        val cookie = SessionManager(context).cookie()
        Thread {
            // Any failure, whether in the fetch, a non-object answer or a missing users array,
            // gives an empty list, so the adapter is still replaced and old results disappear.
            val users = try {
                JsonParser.parseString(iUtils.fetch(url, cookie)).asJsonObject.getAsJsonArray("users")
                    .map { Gson().fromJson(it.asJsonObject["user"], UserUser::class.java) }
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            // Both activity and view are read with ?. because the fragment may be detached, or its
            // view destroyed, while the thread runs.
            activity?.runOnUiThread {
                view?.findViewById<RecyclerView>(R.id.user_results)?.adapter = UserAdapter(users, context)
            }
        }.start()
    }

    /** Opens the installed app, or says it is not installed and opens its web address. */
    fun openAppFromPackedge(packageName: String, webUrl: String, installMessage: String) {
        // Null when the package is not installed or has no launcher entry.
        val launch = requireActivity().packageManager.getLaunchIntentForPackage(packageName)
        if (launch != null) {
            startActivity(launch)
            return
        }
        AppUtils.showToast(requireContext(), installMessage)
        // When no app can show the web address, the error is only logged.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /** The rewarded-ad prompt of the auto-download box until ads are removed; after the reward, or once bought, the clipboard monitor starts. */
    fun showAdDialog() {
        val main = requireActivity() as MainActivity
        // Any state other than "nnn" skips the dialog and starts the monitor at once.
        if (main.autoDownloadState != "nnn") return main.startAutoDownload()
        AlertDialog.Builder(main)
            .setTitle(R.string.enabAuto)
            .setMessage(R.string.doyouseead)
            .setCancelable(false)
            .setPositiveButton(R.string.watchad) { _, _ ->
                val ad = main.rewardedAd
                // With no ad loaded, only a toast shows and the monitor does not start.
                if (ad == null) {
                    AppUtils.showToast(main, getString(R.string.videonotavaliabl))
                } else {
                    ad.show(main) { item ->
                        RewardEarnedListener.onUserEarnedReward(item)
                        main.startAutoDownload()
                    }
                }
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                view?.findViewById<CheckBox>(R.id.chkAutoDownload)?.isChecked = false
            }
            .show()
    }

    fun stopClipboardMonitor() = (requireActivity() as MainActivity).stopAutoDownload()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Copied to a local so the null check holds for the call below.
        val link = pendingLink
        // Only a successful login under code 200 with a stored link retries; download reads the
        // cookie again, so the retry takes the signed-in fetch.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && link != null) {
            download(link)
        }
    }
}
