/*
 * Handles a tap on one language row. The index fixed at construction picks a language code, which
 * is handed to AppHelper.setLocale together with the application and saved under "lang" in the
 * private "lang_pref" preferences; the activity is then restarted and the dialog closed. Every
 * branch runs the same steps and differs only in the code and in the layout direction it gives the
 * window's decor view.
 */
package com.downloader.allvideos.activities

import android.app.Dialog
import android.content.Context
import android.view.View
import app.media.util.AppHelper

/**
 * Click listener driving the language selector dialog.
 *
 * Each row of the language dialog maps to a numeric [index]; when the
 * row is tapped we apply the matching locale via [AppHelper], persist
 * the choice to SharedPreferences and recreate the activity so the new
 * strings take effect.
 */
class LanguageSelectListener(
    private val index: Int,
    private val activity: MainActivity,
    private val dialog: Dialog,
) : View.OnClickListener {

    /**
     * Example: index 3 passes "ar", sets right-to-left layout and stores "ar"; index 1 passes "en"
     * with left-to-right. Valid indices are 0 to 8, and anything else throws on click.
     */
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                AppHelper.setLocale(activity.application, "hi")
                // Direction is set explicitly in every branch; only indices 3 and 4 ("ar" and
                // "ur") use right-to-left.
                activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                // The "lang_pref" file name and the "lang" key are repeated in all nine branches,
                // so renaming either one means changing every branch.
                val prefs = activity.getSharedPreferences("lang_pref", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putString("lang", "hi")
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the recreated activity in this process can read the new value
                // without the click waiting on disk I/O.
                editor.apply()
                // recreate() rebuilds the activity so its resources load again after the locale
                // change; the dialog is dismissed afterwards in the same click.
                activity.recreate()
                dialog.dismiss()
            }

            1 -> {
                AppHelper.setLocale(activity.application, "en")
                activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                val prefs = activity.getSharedPreferences("lang_pref", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putString("lang", "en")
                editor.apply()
                activity.recreate()
                dialog.dismiss()
            }

            2 -> {
                AppHelper.setLocale(activity.application, "fr")
                activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                val prefs = activity.getSharedPreferences("lang_pref", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putString("lang", "fr")
                editor.apply()
                activity.recreate()
                dialog.dismiss()
            }

            3 -> {
                AppHelper.setLocale(activity.application, "ar")
                // Right-to-left for Arabic; the Urdu branch below does the same, and every other
                // branch uses left-to-right.
                activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
                val prefs = activity.getSharedPreferences("lang_pref", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putString("lang", "ar")
                editor.apply()
                activity.recreate()
                dialog.dismiss()
            }

            4 -> {
                AppHelper.setLocale(activity.application, "ur")
                activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
                val prefs = activity.getSharedPreferences("lang_pref", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putString("lang", "ur")
                editor.apply()
                activity.recreate()
                dialog.dismiss()
            }

            5 -> {
                AppHelper.setLocale(activity.application, "de")
                activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                val prefs = activity.getSharedPreferences("lang_pref", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putString("lang", "de")
                editor.apply()
                activity.recreate()
                dialog.dismiss()
            }

            6 -> {
                AppHelper.setLocale(activity.application, "tr")
                activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                val prefs = activity.getSharedPreferences("lang_pref", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putString("lang", "tr")
                editor.apply()
                activity.recreate()
                dialog.dismiss()
            }

            7 -> {
                AppHelper.setLocale(activity.application, "pt")
                activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                val prefs = activity.getSharedPreferences("lang_pref", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putString("lang", "pt")
                editor.apply()
                activity.recreate()
                dialog.dismiss()
            }

            // Index 8 is the highest one handled.
            8 -> {
                AppHelper.setLocale(activity.application, "zh")
                activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                val prefs = activity.getSharedPreferences("lang_pref", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putString("lang", "zh")
                editor.apply()
                activity.recreate()
                dialog.dismiss()
            }

            else -> throw NullPointerException()
        }
    }
}
