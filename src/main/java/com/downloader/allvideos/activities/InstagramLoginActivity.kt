/*
 * After each page load, the WebView's cookies for that URL are split into name/value pairs. Only
 * when both ds_user_id and sessionid are present and non-empty are they stored through
 * SessionManager, the raw cookie string kept in iUtils, and the screen closed with RESULT_OK.
 * Until then, every finished page leaves the screen open.
 */
package com.downloader.allvideos.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.media.util.helpers.iUtils
import app.util.SessionManager
import com.downloader.allvideos.R

/**
 * Shows Instagram's own web sign-in page; once the page's cookies hold a session, keeps it and
 * returns RESULT_OK to the download screen (request 200).
 */
class InstagramLoginActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instagram_login)
        val web = findViewById<WebView>(R.id.login_web_view)
        web.settings.javaScriptEnabled = true
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) = keepSession(url)
        }
        web.loadUrl(iUtils.instagramBase(this) + "/accounts/login/")
    }

    private fun keepSession(url: String) {
        // If the URL has no cookies yet, there is nothing to read until the next page loads.
        val cookies = CookieManager.getInstance().getCookie(url) ?: return
        // Example: "ds_user_id=42; sessionid=abc=def; csrftoken=x" gives ds_user_id→42,
        // sessionid→abc=def and csrftoken→x. The limit of 2 keeps any "=" inside a value, and
        // parts without "=" are dropped.
        val values = cookies.split(";").map { it.trim().split("=", limit = 2) }
            .filter { it.size == 2 }.associate { it[0] to it[1] }
        val userId = values["ds_user_id"]
        val sessionId = values["sessionid"]
        // Pages loaded before both cookies exist end here, and the screen stays open.
        if (userId.isNullOrEmpty() || sessionId.isNullOrEmpty()) return
        SessionManager(this).saveSession(userId, sessionId)
        iUtils.myInstagramTempCookies = cookies
        setResult(Activity.RESULT_OK)
        finish()
    }
}
