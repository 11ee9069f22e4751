/*
 * Shows a single shared XPopup loading dialog and provides a preset builder for other XPopup
 * dialogs.
 */
package com.garrilix.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * The lint warning is suppressed because the object keeps the last popup view, which holds its
 * Context.
 */
@SuppressLint("StaticFieldLeak")
object PopupHelper {
    private var popupView: BasePopupView ?= null
    @JvmStatic
    fun show(
        context: Context,
        msg: String,
        cancelable: Boolean? = true,
        touchOutside: Boolean? = true
    ): BasePopupView {
        // Closes an earlier loading dialog so that only one is visible.
        if (popupView?.isShow == true) {
            popupView?.dismiss()
        }
        return XPopup.Builder(context).apply {
            hasStatusBarShadow(false)
            hasStatusBar(true)
            isDestroyOnDismiss(true)
            isLightStatusBar(false)
            isLightNavigationBar(false)
            hasNavigationBar(false)
            hasShadowBg(false)
            // A null argument falls back to true, the same as the default.
            dismissOnBackPressed(cancelable ?: true)
            dismissOnTouchOutside(touchOutside ?: true)
        }.asLoading(msg).also {
            it.show()
            popupView = it
        }
    }

    /**
     * The reference is kept after dismiss. The next show call checks isShow before dismissing
     * again.
     */
    @JvmStatic
    fun dismiss(){
        popupView?.dismiss()
    }

    /**
     * Returns an unbuilt builder with a hidden status bar and a dark translucent shadow
     * background, for callers to finish with their own popup type.
     */
    @JvmStatic
    fun createBuilder(context: Context): XPopup.Builder {
        return XPopup.Builder(context).apply {
            hasStatusBarShadow(false)
            hasStatusBar(false)
            isDestroyOnDismiss(true)
            isLightStatusBar(false)
            isLightNavigationBar(false)
            hasNavigationBar(false)
            shadowBgColor(Color.parseColor("#dd000000"))
        }
    }
}
