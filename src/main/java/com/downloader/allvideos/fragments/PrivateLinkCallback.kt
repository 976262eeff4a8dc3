package com.downloader.allvideos.fragments

/** Owner of ShowLoginDialogRunnable(AuN) and PrivateLinkDismissRunnable: the fetch it answers. */
class PrivateLinkCallback(val handler: InstagramFetchHelper)
