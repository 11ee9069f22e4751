/*
 * Helpers for full-screen pages that accept null and do nothing with it. They make the status bar
 * transparent, lay content out beneath it, pick the icon colour through StatusBarHelper and read
 * the bar's height in pixels.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.Window

/**
 * Status bar styles of the full-screen pages: content drawn under a transparent bar, dark icons.
 */
object StatusBarHelper2 {

    fun setTransparentStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        window.statusBarColor = Color.TRANSPARENT
        // Adds the layout flags to the existing ones: FULLSCREEN lets content extend under the
        // bar, and STABLE keeps insets from changing when bars hide.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    fun setLightStatusBar(activity: Activity?) {
        activity?.let { StatusBarHelper.setLightStatusBar(it, true) }
    }

    /** Light icons, for a dark status bar. */
    fun setDarkStatusBar(activity: Activity?) {
        activity?.let { StatusBarHelper.setLightStatusBar(it, false) }
    }

    /** Transparent with dark icons. */
    fun setStatusBar(activity: Activity?) {
        // Both calls read and then rewrite systemUiVisibility, so the layout flags set first
        // survive the light-bar change.
        setTransparentStatusBar(activity)
        setLightStatusBar(activity)
    }

    /** A window's status bar transparent, its content drawn under it. */
    fun setupStatusBar(window: Window?) {
        window ?: return
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    fun getStatusBarHeight(activity: Activity?): Int {
        val resources = activity?.resources ?: return 0
        // Looks up the platform's status_bar_height dimension by name; the result is 0 when that
        // dimension is absent or activity is null, and pixels otherwise.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
