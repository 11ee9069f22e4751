/*
 * Dimmed dialog that gates starting a sleep record behind a stored use count or a rewarded ad. The
 * button label and the click path both depend on hasUnlocked(). The close icon reports 0 through
 * resultCallback. A permitted start reports 1 straight away. When locked, closing the ad first
 * adds the configured number of uses to KvStore and then reports 1. resultCallback is a public var
 * that stays null, and nothing is reported, unless the caller assigns it.
 */
package com.garrilix.sleep.ui.dialog

import android.view.View
import com.anythink.core.api.ATAdInfo
import com.garrilix.base.BaseDialogFragment
import com.garrilix.sleep.R
import com.garrilix.sleep.databinding.DialogSleepRecordBinding
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.AppConfigManager
import unnamed.KvStore
import unnamed.ValueCallback

class SleepRecordDialogFragment : BaseDialogFragment(),
    View.OnClickListener {
    var resultCallback: ValueCallback<Int, Unit>? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_sleep_record
    }

    override fun initView(view: View) {
        // 设置背景透明度
        dialog?.window?.let {
            it.setDimAmount(0.85f) // 设置背景透明度
            dialog?.setCanceledOnTouchOutside(true)
            val viewBinding = DialogSleepRecordBinding.bind(view)
            viewBinding.closeIv.setOnClickListener(this)
            viewBinding.btnLay.setOnClickListener(this)
            if(hasUnlocked()){
                viewBinding.btnTv.text="开始记录睡眠"
            }else{
                viewBinding.btnTv.text="看视频解锁功能"
            }
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.closeIv) {
            dismissDialog()
            resultCallback?.invoke(0)
        }else if(id == R.id.btnLay) {
            if (hasUnlocked()) {
                dismissDialog()
                resultCallback?.invoke(1)
            } else {
                showUnlockAd()
            }
        }
    }

    private fun showUnlockAd() {
        AdManager2.showAd(mActivity, "睡眠记录功能解锁", object : AdListener {
            override fun onAdClosed(p0: ATAdInfo?) {
                var USE_TIMES_STR = KvStore.getInt("KEY_USE_TIMES_SLEEP_RECORD", 0)
                // For example, a stored count of 0 plus a configured kspjssmjlgn_num of 3 saves 3,
                // which makes hasUnlocked() true on later opens.
                USE_TIMES_STR += AppConfigManager.appConfig.kspjssmjlgn_num
                KvStore.putInt("KEY_USE_TIMES_SLEEP_RECORD", USE_TIMES_STR)
                dismissDialog()
                resultCallback?.invoke(1)
            }
        })
    }


    companion object {
        private val TAG = javaClass.simpleName
    }

    private fun dismissDialog() {
        super.dismissWithEvent(true)
    }

    fun hasUnlocked(): Boolean {
        // Unlocked when at least one use is stored, or when the config switch is off, in which
        // case the ad gate is skipped entirely.
        return KvStore.getInt("KEY_USE_TIMES_SLEEP_RECORD", 0) > 0 || !AppConfigManager.appConfig
            .isKspjssmjlgn_switch
    }
}
