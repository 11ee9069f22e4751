/*
 * Base for centered popups: on show it drops any EventBus subscription before the parent's show.
 * It also loads a bottom ad, unless the user is VIP or the dialog bottom-ad switch is off, in
 * which case it hides the container instead.
 */
package com.garrilix.base

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.BottomADParam
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AdManager2
import unnamed.AppConfigManager

/**
 * 居中弹窗基类
 */
abstract class BaseCenterPopup : BaseCenterPopupView() {

    /**
     * The cast assumes the popup was built with an Activity context.
     */
    private val activity get() = popupInfo.context as Activity
    override fun onShow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onShow()
    }
    fun showBottomAd(adContainer: FrameLayout?, param: BottomADParam) {

        if (AppConfig.isVip() ||!AppConfigManager.appConfig.isDialog_bottom_ad_switch()) {
            adContainer?.gone()
            return
        }
        AdManager2.showAd(activity, adContainer!!, param.module_type, null)
    }

    override fun onDismiss() {
        super.onDismiss()
    }

}
