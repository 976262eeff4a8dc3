package com.downloader.allvideos

import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import com.downloader.allvideos.activities.MainActivity
import com.downloader.allvideos.fragments.DownloadMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsWithMenuAndDownloadScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is DownloadMainFragment)
        assertEquals("Gallery", activity.findViewById<Button>(R.id.btn_gallery).text.toString())
        assertEquals("Download", activity.findViewById<Button>(R.id.btn_download).text.toString())
        assertEquals(activity.chkAutoDownload, activity.findViewById<CheckBox>(R.id.chkAutoDownload))
    }
}
