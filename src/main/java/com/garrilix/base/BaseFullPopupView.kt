/*
 * Full-screen counterpart of the centered base: it sets the shared popup-showing flag once shown
 * and clears it ahead of dismissal.
 */
package com.garrilix.base

import android.content.Context
import com.garrilix.common.app.AppConfig
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * 全屏弹窗基类
 */
open class BaseFullPopupView(context: Context) : FullScreenPopupView(context) {

    override fun onShow() {
        super.onShow()
        AppConfig.setPopupShowing(true)
    }
    override fun onDismiss() {
        AppConfig.setPopupShowing(false)
        super.onDismiss()
    }

}
