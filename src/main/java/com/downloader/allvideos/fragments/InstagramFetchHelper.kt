package com.downloader.allvideos.fragments

/**
 * A fetch of a post's public JSON without a session: [start] runs [InstagramResponseTask] with the
 * user agent at [index] of iUtils.UserAgentsList.
 */
class InstagramFetchHelper(val fragment: DownloadMainFragment, val url: String, val index: Int) {

    fun start() = InstagramResponseTask(this).start()
}
