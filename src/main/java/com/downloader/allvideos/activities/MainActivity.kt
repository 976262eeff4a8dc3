/*
 * Wires each menu view to a MainMenuClickListener by its index, hosts DownloadMainFragment, and,
 * while auto-download is on, routes each copied link through handleClipboardText. onCreate reads
 * the remove-ads state from the "whatsapp_pref" preferences. Unless that state is "ppp", it shows
 * a banner and loads an interstitial and a rewarded ad. It then connects the billing client with
 * PurchaseResultHandler and BillingSetupListener and asks for storage write permission. An
 * Instagram link gets a confirmation dialog whose download button goes to LoginClickListener, and
 * any other network URL is handed to the fragment's download.
 */
package com.downloader.allvideos.activities

import aUM.Aux.aux.aux.coU_2
import android.Manifest
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.webkit.URLUtil
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.billing.BillingSetupListener
import app.billing.LoginClickListener
import app.billing.PurchaseResultHandler
import app.main.support.helpers.AdHelper
import app.main.support.helpers.NotificationHelper
import app.media.util.AppHelper
import app.util.AppUtils
import com.android.billingclient.api.SkuDetails
import com.downloader.allvideos.R
import com.downloader.allvideos.fragments.DownloadMainFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import unnamed.RationaleDialogListener

/**
 * The main screen: the menu, the paste and auto-download controls, language, remove-ads, and the
 * download screen (DownloadMainFragment) below them.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Built in onCreate, so it is null only before then.
     */
    var billingClient: coU_2? = null
    /**
     * Stays null until something sets it. While it is null, the remove-ads button does nothing.
     */
    var skuDetails: SkuDetails? = null
    lateinit var progressDialog: ProgressDialog
    lateinit var chkAutoDownload: CheckBox

    /** The remove-ads purchase state that PurchaseResultHandler saves: "ppp" once bought, "nnn" until then. */
    var autoDownloadState = "nnn"
    var rewardedAd: RewardedAd? = null

    @JvmField
    val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE

    @JvmField
    val permissionRequestCode = 100

    private val clipboard by lazy { getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }

    /** Auto-download: every link copied while it is on goes through handleClipboardText. */
    private val clipboardMonitor = ClipboardManager.OnPrimaryClipChangedListener {
        // Only the first clip item is read, and text that is not an http or https URL is ignored.
        val text = clipboard.primaryClip?.getItemAt(0)?.text?.toString()
        if (text != null && URLUtil.isNetworkUrl(text)) {
            // The notification is posted only on Android 8.0 and later. The fixed id 1 makes each
            // new link replace the previous notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val helper = NotificationHelper(this)
                helper.notificationManager.notify(
                    1, helper.buildNotification(getString(R.string.app_name), text, null, null, R.drawable.ic_appicon).build()
                )
            }
            handleClipboardText(text)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppHelper.getSavedLocaleContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.loading))
        chkAutoDownload = findViewById(R.id.chkAutoDownload)
        val menu = intArrayOf(
            R.id.btn_gallery, R.id.btn_supported_apps, R.id.btn_settings, R.id.btn_status_saver,
            R.id.btn_saved_statuses, R.id.btn_paste, R.id.chkAutoDownload
        )
        // The index is the listener's only way to tell which view was tapped, so the order of this
        // array must match what MainMenuClickListener expects.
        menu.forEachIndexed { index, id -> findViewById<android.view.View>(id).setOnClickListener(MainMenuClickListener(index, this)) }
        findViewById<Button>(R.id.btn_language).setOnClickListener { showLanguageDialog() }
        findViewById<Button>(R.id.btn_remove_ads).setOnClickListener {
            // The billing flow starts only once skuDetails is set and the client exists.
            skuDetails?.let { billingClient?.launchBillingFlow(this, it) }
        }
        // Pressing back always opens the exit dialog instead of closing the screen.
        onBackPressedDispatcher.addCallback(this) { showExitDialog() }
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, DownloadMainFragment()).commit()
        }

        // Uses the same key that App reads. "nnn" is the default when nothing is saved.
        autoDownloadState = getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getString("inappads", "nnn")!!
        // Any value other than "ppp" counts as not purchased, so the ads are loaded.
        if (autoDownloadState != "ppp") {
            AdHelper.showBanner(this, findViewById<FrameLayout>(R.id.banner_container))
            AdHelper.loadInterstitial(this)
            loadRewardedAd()
        }
        // The client must exist before startConnection is called. PurchaseResultHandler is given
        // this activity for the purchase results.
        billingClient = coU_2(this, PurchaseResultHandler(this))
        billingClient!!.startConnection(BillingSetupListener(this))
        askStoragePermission()
    }

    private fun loadRewardedAd() {
        // Loads one rewarded ad. When a shown ad is dismissed, the callback drops it and loads the
        // next, so one stays ready.
        RewardedAd.load(this, getString(R.string.AdmobRewarded), AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        rewardedAd = null
                        loadRewardedAd()
                    }
                })
                rewardedAd = ad
            }

            // A failed load is not retried, so rewardedAd stays null.
            override fun onAdFailedToLoad(error: LoadAdError) {
                rewardedAd = null
            }
        })
    }

    private fun askStoragePermission() {
        // If the permission is already granted, there is no dialog and no request.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) return
        // The two dialog buttons are told apart only by the index, 0 or 1, passed to
        // RationaleDialogListener.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            AlertDialog.Builder(this)
                .setMessage(R.string.permission_rationale)
                .setPositiveButton(R.string.allow, RationaleDialogListener(0, this))
                .setNegativeButton(R.string.cancel, RationaleDialogListener(1, this))
                .show()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(permission), permissionRequestCode)
        }
    }

    private fun showLanguageDialog() {
        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        val dialog = AlertDialog.Builder(this).setTitle(R.string.language).setView(list).create()
        // Each row passes its index in the languages array, plus the dialog, to
        // LanguageSelectListener, so the array's order is what the listener relies on.
        resources.getStringArray(R.array.languages).forEachIndexed { index, name ->
            val row = TextView(this)
            row.text = name
            // These padding values are pixels, not dp.
            row.setPadding(48, 32, 48, 32)
            row.setOnClickListener(LanguageSelectListener(index, this, dialog))
            list.addView(row)
        }
        dialog.show()
    }

    private fun showExitDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_exit)
        dialog.findViewById<Button>(R.id.exit_yes).setOnClickListener(ExitAppClickListener)
        // The "no" button only closes this dialog, while ExitAppClickListener is one shared object
        // used for "yes".
        dialog.findViewById<Button>(R.id.exit_no).setOnClickListener(DialogDismissListener(dialog))
        dialog.show()
    }

    /**
     * Fails with an exception if the container holds no DownloadMainFragment, so it must not run
     * before the fragment is added.
     */
    private fun downloadFragment() = supportFragmentManager.findFragmentById(R.id.fragment_container) as DownloadMainFragment

    /** A copied link: an Instagram one is offered for download, another goes to the download screen. */
    fun handleClipboardText(text: String) {
        // Checked here as well as in the clipboard monitor, because callers can pass any text.
        if (!URLUtil.isNetworkUrl(text)) {
            AppUtils.showToast(this, getString(R.string.error_occ))
            return
        }
        val fragment = downloadFragment()
        // Example: a link the fragment classifies as Instagram waits for the dialog's download
        // button, while any other network URL is downloaded at once.
        if (fragment.isInstagramLink(text)) {
            AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(text)
                .setPositiveButton(R.string.download, LoginClickListener(this, text))
                .setNegativeButton(R.string.cancel, null)
                .show()
        } else {
            fragment.download(text)
        }
    }

    /**
     * The cookie is passed to the fragment exactly as given.
     */
    fun requestWithUserCookie(url: String, cookie: String) = downloadFragment().fetchInstagram(url, cookie)

    /** An empty default cookie fetches without a session. */
    fun requestWithDefaultCookie(url: String, cookie: String) = downloadFragment().fetchInstagram(url, cookie.ifEmpty { null })

    fun startAutoDownload() {
        // Removing first means a second call still leaves the listener registered only once, so
        // each copied link is handled once.
        clipboard.removePrimaryClipChangedListener(clipboardMonitor)
        clipboard.addPrimaryClipChangedListener(clipboardMonitor)
    }

    fun stopAutoDownload() = clipboard.removePrimaryClipChangedListener(clipboardMonitor)
}
