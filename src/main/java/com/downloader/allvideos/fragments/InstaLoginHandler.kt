package com.downloader.allvideos.fragments

/** Owner of InstaLoginDismissRunnable: the fragment whose progress dialog it closes. */
class InstaLoginHandler(val caller: DownloadMainFragment)
