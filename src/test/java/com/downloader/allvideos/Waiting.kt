package com.downloader.allvideos

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs what is due on the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper until [done] holds, while the app's fetch threads work; fails after 5 s. */
fun waitFor(done: () -> Boolean) {
    for (i in 0 until 250) {
        idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}
