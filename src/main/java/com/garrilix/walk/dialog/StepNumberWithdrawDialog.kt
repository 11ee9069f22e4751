/*
 * Shows a popup with the user's step count, a withdraw button and a rule line built as HTML from
 * StepWithdrawBean. Whether diff_step has reached zero decides both the button's look and whether
 * a tap invokes callback; otherwise taps do nothing. The close icon only dismisses.
 */
package com.garrilix.walk.dialog

import android.content.Context
import android.text.Html
import androidx.databinding.DataBindingUtil
import com.garrilix.common.bean.walk.StepWithdrawBean
import com.garrilix.common.utils.LookupKeys
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogStepNumberWithdrawBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.click

class StepNumberWithdrawDialog(
    val mContext: Context,
    val bean: StepWithdrawBean,
    val callback: () -> Unit,
) : CenterPopupView(mContext) {

    private var binding: DialogStepNumberWithdrawBinding? = null

    /**
     * True once diff_step is zero or below: diff_step 0 or -20 allows withdrawing, while 1500 does
     * not. It is read again on each access.
     */
    private val mIsCanWithdraw: Boolean
        get() = bean.diff_step <= 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_step_number_withdraw
    }

    /**
     * Uses the max width set on the popup's builder.
     */
    override fun getMaxWidth(): Int {
        return popupInfo.maxWidth
    }

    override fun onCreate() {
        super.onCreate()
        // The binding's pending constant is set first, so that the count below stays.
        binding = DataBindingUtil.bind<DialogStepNumberWithdrawBinding>(popupImplView)?.apply { executePendingBindings() }
        binding?.run {
            tvStepCount.text = bean.step.toString()
            tvWithdraw.text = bean.btn_text
            if (mIsCanWithdraw) {
                tvWithdraw.setBackgroundResource(R.mipmap.ic_step_withdraw_btn_clickable)
            } else {
                tvWithdraw.setBackgroundResource(R.mipmap.ic_step_withdraw_btn_unclickable)
            }
            // need_step and the reward amount with its unit are wrapped in red font tags, which
            // Html.fromHtml turns into styled text.
            val builder = StringBuilder("活动规则：步数≥")
                .append("<font color='#FC4C30'>").append(bean.need_step).append("</font>").append(" 可")
                .append(LookupKeys.withdrawText()).append("<font color='#FC4C30'>").append(bean.reward_money)
                .append(LookupKeys.moneyUnitText()).append("</font>")
            val text = Html.fromHtml(builder.toString(), Html.FROM_HTML_MODE_COMPACT)
            tvTips.text = text
            ivClose.click {
                dismiss()
            }
            tvWithdraw.click {
                // Repeats the check so that the unclickable look also blocks the callback.
                if (!mIsCanWithdraw) return@click
                callback.invoke()
            }
        }

    }
}
