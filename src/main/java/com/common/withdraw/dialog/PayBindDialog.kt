/*
 * A centred popup telling the user the payout account for payType is not bound yet. payType 2
 * picks the zfb image and wording, and any other value picks the wx ones. Tapping bind returns
 * payType through resultCallback, and tapping close runs the optional cancelCallback; both then
 * dismiss the popup.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.LookupKeys
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class PayBindDialog(
    context: Activity,
    private val payType: Int,
    private val resultCallback: (Int) -> Unit,
    private val cancelCallback: (() -> Unit)? = null) : CenterPopupView(context) {

    private fun onConfirmClick(view: View) {
        // The callback runs before dismiss, so it sees the popup still showing.
        resultCallback(payType)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        cancelCallback?.invoke()
        dismiss()
    }

    override fun getImplLayoutId() = R.layout.dialog_withdraw_bind_pay

    /**
     * The popup may be as wide as the whole screen.
     */
    override fun getMaxWidth() = ScreenUtils.getScreenWidth(AppConfig.context)

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // If bind returns null, no text or listeners are set and the popup shows the layout as is.
        val binding = DataBindingUtil.bind<DialogWithdrawBindPayBinding>(popupImplView)
        binding?.let {
            it.payTypeIv.setImageResource(if (payType == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
            // The title and the description repeat the same payType test, so both always name the
            // same account type.
            it.payTypeTv.text = "${if (payType == 2) "${LookupKeys.getAlipayPrefix()}宝" else "微信"}${LookupKeys.getActionText()}失败"
            it.bindDescTv.text = "你的账号当前还未绑定${if (payType == 2) "${LookupKeys.getAlipayPrefix()}宝" else "微信"} \n绑定成功后方可${LookupKeys.getRewardText() + '～'}"
            it.closeIv.setOnClickListener(this::onCancelClick)
            it.bindTv.setOnClickListener(this::onConfirmClick)
        }
    }
}
