package com.downloader.allvideos.fragments

/** Owner of GenerateLinkDismissRunnable: the fragment whose progress dialog it closes. */
class GenerateLinkRequest(val caller: DownloadMainFragment)
