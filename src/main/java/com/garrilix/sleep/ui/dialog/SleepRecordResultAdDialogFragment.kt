/*
 * Dimmed dialog that offers to reveal a sleep record result after a rewarded ad. Unlike the record
 * dialog it keeps no stored unlock, so the button shows the ad on every tap. Closing the ad
 * dismisses the dialog and reports 1, while the close icon reports 0. Callers build it with
 * newInstance() and must call configure() before the user taps, otherwise resultCallback is null
 * and no result is delivered.
 */
package com.garrilix.sleep.ui.dialog

import android.os.Bundle
import android.view.View
import com.anythink.core.api.ATAdInfo
import com.garrilix.base.BaseDialogFragment
import com.garrilix.sleep.R
import com.garrilix.sleep.databinding.DialogSleepRecordResultAdBinding
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.ValueCallback

class SleepRecordResultAdDialogFragment : BaseDialogFragment(),
    View.OnClickListener {
    private var resultCallback: ValueCallback<Int, Unit>?=null

    override fun getLayoutId(): Int {
        return R.layout.dialog_sleep_record_result_ad
    }

    override fun initView(view: View) {
        // 设置背景透明度
        dialog?.window?.let {
            it.setDimAmount(0.85f) // 设置背景透明度
            dialog?.setCanceledOnTouchOutside(true)
            val viewBinding = DialogSleepRecordResultAdBinding.bind(view)
            viewBinding.closeIv.setOnClickListener(this)
            viewBinding.btnLay.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.closeIv) {
            dismissDialog()
            resultCallback?.invoke(0)
        }else if(id == R.id.btnLay) {
            showUnlockAd()
        }
    }

    private fun showUnlockAd() {
        AdManager2.showAd(mActivity, "睡眠记录结果解锁", object : AdListener {
            override fun onAdClosed(p0: ATAdInfo?) {
                dismissDialog()
                resultCallback?.invoke(1)
            }
        })
    }


    companion object {
        private val TAG = javaClass.simpleName
        fun newInstance(): SleepRecordResultAdDialogFragment {
            val fragment = SleepRecordResultAdDialogFragment()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }

    private fun dismissDialog() {
        super.dismissWithEvent(true)
    }

    /**
     * Sets the slot id on the inherited adSlotId and the callback that receives 0 or 1. The
     * callback lives only in this field, not in the arguments Bundle, so a fragment the system
     * recreates has no callback.
     */
    fun configure(slotId: String?, openAction: ValueCallback<Int, Unit>) {
        this.adSlotId = slotId
        this.resultCallback= openAction
    }
}
