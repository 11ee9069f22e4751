/*
 * A centred popup announcing a successful payout amount. onCreate dims the window behind it, fills
 * in the amount, the icon chosen by payType and an HTML text. onShow then stretches the content
 * past the screen height. Close reports 0 and continue reports 1, each after dismissing.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.LookupKeys
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class WithdrawSuccessNewDialog(
    activity: Activity,
    private val amount: Float,
    private val payType: Int,
    private val titleText: String?,
    private val detailText: String?,
    private val resultCallback: (Int) -> Unit
) : CenterPopupView(activity) {

    private fun onConfirmClick(view: View) {
        dismiss()
        resultCallback(1)
    }

    private fun onCancelClick(view: View) {
        dismiss()
        resultCallback(0)
    }

    override fun getImplLayoutId() = R.layout.dialog_withdraw_success_new

    override fun getMaxWidth() = ScreenUtils.getScreenWidth(AppConfig.context)

    override fun onShow() {
        super.onShow()

        // 获取并设置高度逻辑,

        val layoutParams = this.popupContentView.layoutParams
        // The content is made 100 px taller than the screen; a 2340 px screen gives 2440.
        layoutParams.height = ScreenUtils.getScreenHeight(AppConfig.context)+100
        popupContentView.layoutParams = layoutParams
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Dimming is set to 0.7 and enabled with FLAG_DIM_BEHIND only when a dialog exists.
        if (dialog != null) {
            val windowsParams = dialog?.window?.attributes
            windowsParams!!.dimAmount = 0.7f
            dialog?.window?.attributes = windowsParams
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val binding = DataBindingUtil.bind<DialogWithdrawSuccessNewBinding>(popupImplView)
        binding?.let {
            Log.e("devlog","moneyTv:${it.moneyTv}")


            // The Float is printed with toString, so 0.3f shows "+0.3" and 1f shows "+1.0".
            it.moneyTv.text = "+$amount"

            // The icon is placed at the start edge of titleTv, with no drawable on the other
            // sides.
            it.titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (payType == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx, 0, 0, 0
            )

            // fromHtml turns the br tag into a line break. A null detailText is inserted by the
            // template as the text "null".
            val html = Html.fromHtml("收到一个新的${LookupKeys.getRewardText()}${LookupKeys.getRewardSuffix()}<br>$detailText")
            it.bottomTextTv.text = html

            // A null titleText leaves descTv empty.
            it.descTv.text = titleText
            it.closeIv.setOnClickListener(this::onCancelClick)
            it.continueTv.setOnClickListener(this::onConfirmClick)
        }
    }
}
