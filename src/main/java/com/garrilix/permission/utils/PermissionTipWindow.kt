/*
 * Shows one HTML-formatted permission hint in a PopupWindow as wide as the screen, placed 40dp
 * below the top of the activity's decor view. Callers can close it later with dismiss. The last
 * window shown is kept in the object's single field, so a second showTips call replaces that
 * reference and dismiss closes only the newest window.
 */
package com.garrilix.permission.utils

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.garrilix.common.utils.ScreenUtils
import com.garrilix.permission.R

object PermissionTipWindow {

    private var popupWindow: PopupWindow? = null

    fun showTips(activity: Activity, message: String) {
        if (activity.window == null) {
            return
        }
        val view =
            LayoutInflater.from(activity).inflate(R.layout.window_permissions_tips_new, null)
        view.findViewById<TextView>(R.id.textTv).text =
            Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
        val screenWidth: Int = ScreenUtils.getScreenWidth(activity)
        popupWindow = PopupWindow(
            view,
            screenWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow?.isTouchable = true
        // The interceptor returns false, so touches are not consumed here and go on to the popup's
        // normal handling.
        popupWindow?.setTouchInterceptor { v, event ->
            consumeTouch(v, event)
        }

        popupWindow?.setBackgroundDrawable(ColorDrawable(0))
        // Any exception from showing is printed and swallowed, so popupWindow stays set even
        // though nothing is on screen.
        try {
            popupWindow?.showAtLocation(
                activity.window.decorView,
                Gravity.TOP or Gravity.CENTER_HORIZONTAL,
                0,
                ScreenUtils.dp2px(activity,40f)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun consumeTouch(
        v: View,
        event: MotionEvent
    ): Boolean {
        return false
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }
}
