/*
 * Shows a one-line permission explanation in a focusable popup near the top of the activity and
 * keeps it until dismissPopup is called. The caller picks the text by PermissionType.
 */
package com.garrilix.common.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.garrilix.common.R

object PermissionTipsHelper {
    /**
     * Picked once when the object is first loaded, with one wording from Android 10 (API 29) on
     * and another below it.
     */
    private val fileTips = if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q){
        "为了能正常读取设备信息，保证你能正常保存图片、视频和缓存信息到手机上使用，我们会向系统申请“读取手机状态和写入外部存储卡权限”。"
    }else{ "为了能正常读取设备号码，保证您能正常保存图片、视频或者缓存信息到手机上使用，我们会向系统申请“读取手机状态和写入外部存储卡权限”。"}
    private val cameraTips =
        "为了实现扫一扫、设置头像、设置个人主贡背景、发送带图或视频的音乐动态和私信功能，需要访问您的拍摄照片和录制权限，您如果拒绝开启，将无法使用上述功能。"
    private val sportTips = "用于提供记录步数服务，如果不同意将无法记录步数"

    enum class PermissionType{
        CAMERA,FILE,SPORT
    }

    /**
     * Only the popup from the latest show call is kept, so dismissPopup closes just that one.
     */
    private var popupWindow : PopupWindow? =null


    /**
     * Safe to call when nothing is showing, because the null-safe call skips it.
     */
    fun dismissPopup() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    fun show(activity: Activity?, type: PermissionType) {
        if (activity ==null){
            return
        }
        // With no window there is no decor view to anchor the popup to.
        val window = activity.window?: return
        val popupView = LayoutInflater.from(activity).inflate(R.layout.window_permissions_tips,null)
        val dynamicText = popupView.findViewById<TextView>(R.id.textTv)
        dynamicText.text = when(type){
            PermissionType.FILE -> fileTips
            PermissionType.CAMERA -> cameraTips
            PermissionType.SPORT -> sportTips
        }

        //动态弹窗
        popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // The fourth constructor argument, true, makes the popup focusable, so it takes focus from
        // the activity while shown.
        popupWindow?.also { popupWindow ->
            popupWindow.isTouchable = true
            popupWindow.setTouchInterceptor { v, event -> onPopupTouch(v, event) }

            // A background drawable must be set for PopupWindow to handle outside touches on older
            // Android versions.
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            try {
                // Anchored at the top centre, 50dp down. Exceptions from showing are printed, and
                // the reference stays set.
                popupWindow.showAtLocation(window.decorView, Gravity.TOP or Gravity.CENTER_HORIZONTAL,0,ScreenUtils.dp2px(activity,50f))
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    // Touches are never consumed by the interceptor
    private fun onPopupTouch(view: View, event: MotionEvent): Boolean {
        return false
    }
}
