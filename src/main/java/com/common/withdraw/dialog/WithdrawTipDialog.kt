/*
 * Shows a centered full-screen XPopup tip telling the user a withdrawal can't go ahead, with text
 * picked by the constructor's type. The content is stretched to screen width and to 100 px past
 * screen height, and the backdrop is dimmed. Both the close icon and the confirm button dismiss
 * the popup and report 0 through the callback.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.LookupKeys
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class WithdrawTipDialog(
    activity:Activity,
    private val type:Int,
    private val callback: (Int)->Unit
)  : CenterPopupView(activity) {
    /**
     * XPopup inflates this layout into popupImplView, which onCreate then binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_tip
    }

    override fun onShow() {
        super.onShow()

        val layoutParams = popupContentView.layoutParams
        //动态修改布局的高度
        layoutParams.height =
            ScreenUtils.getScreenHeight(AppConfig.appContext) + 100
        popupContentView.layoutParams = layoutParams
    }

    /**
     * Returning the full screen width lets the popup span the display instead of using XPopup's
     * default maximum width.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConfig.appContext)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.apply {
            window?.attributes!!.apply {
                // FLAG_DIM_BEHIND, added below, is what makes this dim level take effect.
                dimAmount = 0.7f    //设置窗口背景淡化程度

                dialog?.window?.attributes = this
            }

            dialog?.window
                ?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        val binding = DataBindingUtil.bind<DialogWithdrawTipBinding>(popupImplView)
        binding?.apply {
            // Type 0 picks the reward-shortage texts, and any other value picks the action-count
            // texts.
            tipDescTv.text = if(type == 0) "${LookupKeys.getRewardPrefixText()}${LookupKeys.getRewardText()}${LookupKeys.getRewardSuffixText()}不足" else "可${LookupKeys.getActionText()}次数不足"
            titleTv.text = if(type == 0) "${LookupKeys.getEarnText()}更多${LookupKeys.getRewardText()}再来${LookupKeys.getActionText()}吧~" else "\u4eca\u65e5\u201c\u6781\u901f${LookupKeys.getActionText()}”${LookupKeys.getActionText()}次数已\n用完，明日再来${LookupKeys.getActionText()}吧~"
            closeIv.setOnClickListener {
                onDismissClick(it)
            }
            confirmTv.setOnClickListener {
                onCancelClick(it)
            }
        }
    }

    private fun onDismissClick(view: View) {
        dismiss()
        callback.invoke(0)
    }

    private fun onCancelClick(view: View) {
        dismiss()
        callback.invoke(0)
    }
}
