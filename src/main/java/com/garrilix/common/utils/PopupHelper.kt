package com.garrilix.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

@SuppressLint("StaticFieldLeak")
object PopupHelper {
    /**
     * Holds the popup built by show() across calls, which is why the static-leak lint warning is
     * suppressed.
     */
    private var popupView: BasePopupView ?= null
    @JvmStatic
    fun show(
        context: Context,
        msg: String,
        cancelable: Boolean? = true,
        touchOutside: Boolean? = true
    ): BasePopupView {
        // Acts on the previous popup before a new one is built.
        if (popupView?.ఇ() == true) {
            popupView?.`₪`()
        }
        return XPopup.Builder(context).apply {
            ᚔ(false)
            `Ⅲ`(true)
            ᖸ(true)
            ᥨ(false)
            ᶤ(false)
            ᗸ(false)
            Ṑ(false)
            // A null cancelable or touchOutside falls back to true.
            ዅ(cancelable ?: true)
            ഹ(touchOutside ?: true)
        }.ᇋ(msg).also {
            it.Ṫ()
            // Stored so that dismiss() and the next show() can reach it.
            popupView = it
        }
    }

    @JvmStatic
    fun dismiss(){
        popupView?.`₪`()
    }

    @JvmStatic
    fun createBuilder(context: Context): XPopup.Builder {
        return XPopup.Builder(context).apply {
            ᚔ(false)
            `Ⅲ`(false)
            ᖸ(true)
            ᥨ(false)
            ᶤ(false)
            ᗸ(false)
            ᘴ(Color.parseColor("#dd000000"))
        }
    }
}
