/*
 * Has no asserts. It launches MainActivity, idles the main looper, and prints the title and then
 * every visible TextView in the window, depth first. Buttons and EditTexts print too, because they
 * extend TextView.
 */
package com.downloader.allvideos

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.downloader.allvideos.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The README's start command: launches MainActivity under Robolectric and prints the texts it shows. */
@RunWith(RobolectricTestRunner::class)
class MainScreen {

    @Test
    fun show() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("== " + activity.title)
        print(activity.window.decorView)
    }

    private fun print(view: View) {
        // A view that is invisible or gone returns before its children, so a hidden container
        // hides its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // A view with empty text and empty hint is not printed, but its children are still
        // visited. An empty text with a hint prints the hint in parentheses.
        if (view is TextView && (view.text.isNotEmpty() || !view.hint.isNullOrEmpty())) {
            println(view.javaClass.simpleName + ": " + view.text.ifEmpty { "(" + view.hint + ")" })
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it)) }
    }
}
