/*
 * Centered popup base that raises the app-wide popup-showing flag after showing and clears it
 * before the dismiss proceeds.
 */
package com.garrilix.base

import com.garrilix.common.app.AppConfig
import com.lxj.xpopup.core.CenterPopupView

/**
 * 居中弹窗基类
 */
open class  BaseCenterPopupView protected constructor() : CenterPopupView(AppConfig.context) {

    override fun onShow() {
        super.onShow()
        AppConfig.setPopupShowing(true)
    }
    override fun onDismiss() {
        AppConfig.setPopupShowing(false)
        super.onDismiss()
    }
}
