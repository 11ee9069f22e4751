/*
 * Amount-result popup that shows message in a layout sized to its length and offers close and
 * continue taps. It is built on the application context and can only be created through a
 * subclass. dismissCallback fires on every dismissal, including the one the continue tap triggers.
 */
package com.garrilix.group.ui.dialog

import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.group.R
import com.garrilix.group.databinding.DialogWithdrawRedResultBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.setClickListener

/**
 * 提现过红包
 */
open class WithdrawRedResultDialog protected constructor() : CenterPopupView(AppConfig.appContext) {

    /**
     * All three must be set before use. message is read in onCreate, the callbacks on taps and in
     * onDismiss, and an unset one throws UninitializedPropertyAccessException.
     */
    lateinit var continueCallback: () -> Unit
    lateinit var dismissCallback: () -> Unit
    lateinit var message: String

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_red_result

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth(AppConfig.appContext)

    override fun onDismiss() {
        super.onDismiss()
        dismissCallback.invoke()
    }

    override fun onCreate() {
        super.onCreate()
        //背景暗度
        dialog?.let {
            val lp = it.window?.attributes
            lp!!.dimAmount = 0.7f //设置对话框的透明度
            dialog?.window?.attributes = lp
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val binding = DataBindingUtil.bind<DialogWithdrawRedResultBinding>(popupImplView)
        binding?.let {
            it.moneyTv.text = message

            // Messages longer than four characters get 40sp text, a 30dp top margin and no lift on
            // continueTv. Shorter ones get 63sp, 14dp and a 6dp lift; for example, "8.88" (4
            // characters) takes the larger style and "188.88" (6 characters) the smaller one.
            it.continueTv.translationY = if (message.length > 4) {
                -ScreenUtils.dp2px(context, 0f).toFloat()
            } else {
                -ScreenUtils.dp2px(context, 6f).toFloat()
            }

            it.moneyTv.textSize = if (message.length > 4) 40f else 63f
            val params = it.moneyTv.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = if (message.length > 4) {
                ScreenUtils.dp2px(context, 30f)
            } else {
                ScreenUtils.dp2px(context, 14f)
            }
            it.moneyTv.layoutParams = params

            it.closeIv.setClickListener {
                dismiss()
            }
            it.extraIv.setClickListener {
                // Dismissal comes first, so this tap runs both dismissCallback, through onDismiss,
                // and continueCallback.
                dismiss()
                continueCallback.invoke()
            }
        }
    }
}
