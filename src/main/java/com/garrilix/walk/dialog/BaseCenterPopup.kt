/*
 * Base for centered popups that can fill a bottom ad slot and that unregister themselves from
 * EventBus when destroyed, so subclasses that register only at some point still get cleaned up.
 */
package com.garrilix.walk.dialog

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.BottomADParam
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AdManager2
import unnamed.AppConfigManager

/**
 * The activity must be non-null: it is force-unwrapped for the superclass, so a null argument
 * throws at construction.
 */
abstract class BaseCenterPopup(
    private val mActivity: Activity?,
    private val callback: (() -> Unit)? = null
) : CenterPopupView(mActivity!!) {
    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * VIP users, or a disabled dialog bottom-ad switch, get the container hidden instead of an ad;
     * otherwise both activity and container must be non-null, since they are force-unwrapped.
     */
    fun showBottomAd(bottomAdCon: FrameLayout?, param: BottomADParam){
        if (AppConfig.isVip() || !AppConfigManager.appConfig.isDialog_bottom_ad_switch()) {
            bottomAdCon?.gone()
            return
        }
        AdManager2.showAd(mActivity!!, bottomAdCon!!, param.module_type, null)
    }
}
