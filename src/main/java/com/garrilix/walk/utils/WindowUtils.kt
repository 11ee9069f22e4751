/*
 * Adjusts an activity's system bars by OR-ing flags into, or masking them out of, the decor view's
 * visibility, so flags set elsewhere are kept.
 */
package com.garrilix.walk.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * 窗口工具：透明状态栏、隐藏导航栏
 */
object WindowUtils {

    /** Content drawn under a transparent status bar when [transparent] is true. */
    fun setStatusBarTransparent(activity: Activity, transparent: Boolean) {
        val decorView = activity.window.decorView
        if (transparent) {
            // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps
            // the reported insets steady as the bars show and hide.
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            activity.window.statusBarColor = Color.TRANSPARENT
        }
    }

    /** The navigation bar hidden (it shows again on a swipe) when [hidden] is true. */
    fun setNavigationHidden(activity: Activity, hidden: Boolean) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = if (hidden) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            // Clears only the two navigation flags and leaves every other visibility flag as it
            // was.
            decorView.systemUiVisibility and
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY).inv()
        }
    }
}
