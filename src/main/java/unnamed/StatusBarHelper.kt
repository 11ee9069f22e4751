/*
 * Toggles one system UI flag on the activity's decor view to switch the colour of the status bar
 * icons.
 */
package unnamed

import android.app.Activity
import android.view.View

/**
 * 状态栏工具
 */
object StatusBarHelper {

    /** Dark status bar text and icons when [lightBar] is true, light ones when false. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, lightBar: Boolean) {
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (lightBar) {
            // OR sets, and AND with the inverse clears, only the light-bar bit, leaving every
            // other visibility flag as it was.
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
