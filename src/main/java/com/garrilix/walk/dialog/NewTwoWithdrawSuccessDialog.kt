/*
 * Shows a centered popup reporting a finished withdrawal, built from a StepWithdrawResult. The
 * static show method limits a popup builder to the screen size, attaches this view and shows it.
 * onCreate then binds the layout, loads a bottom ad, and fills the tip, action button and amount
 * from the result. The layout receives ClickHandler through data binding, and each tap dismisses
 * the popup and reports one boolean to the caller's listener.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.databinding.DataBindingUtil

import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.walk.StepWithdrawResult
import com.garrilix.common.utils.LookupKeys
import com.garrilix.common.utils.PopupHelper
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewTwoWithdrawSuccessBinding
import com.garrilix.walk.utils.WalkUtils
import com.lxj.xpopup.core.BasePopupView

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import unnamed.WaiterUtils

/**
 * 提现成功弹窗 新二
 */
@SuppressLint("ViewConstructor")
class NewTwoWithdrawSuccessDialog(
    private val activity: Activity,
    private val withdrawResult: StepWithdrawResult,
    private val listener:(withdraw:Boolean)->Unit
) : BaseCenterPopup(activity) {

    companion object {
        // 显示提现成功弹窗。
        @JvmStatic
        fun show(mActivity: Activity, bean: StepWithdrawResult, closeListener:(withdraw:Boolean)->Unit) {

            // Limits the popup to the screen's width and height before the custom view is
            // attached.
            val builder = PopupHelper.createBuilder(mActivity)
            builder.maxHeight(ScreenUtils.getScreenHeight(mActivity))
            builder.maxWidth(ScreenUtils.getScreenWidth(mActivity))

            val popupView = NewTwoWithdrawSuccessDialog(mActivity, bean) { closeListener(it) }
            builder.asCustom(popupView)
            popupView.show()

            onShow(popupView)
        }

        private fun onShow(popupView: BasePopupView) {
        }
    }

    /**
     * Assigned in onCreate; every use goes through safe calls, so the UI setup is skipped if
     * binding yields null.
     */
    private var binding: DialogNewTwoWithdrawSuccessBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_two_withdraw_success
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(getPopupImplView())
        showBottomAd(binding?.flAdContainer, BottomADParam(true, java.lang.String.valueOf(LookupKeys.getLookupKey30()) + "成功弹窗底部", ""))
        binding?.apply {
            setDialog(ClickHandler())
            setWithdrawType(withdrawResult.payType)
            vDivider.visibility = if (withdrawResult.isIs_big) View.GONE else View.VISIBLE
            val tip = withdrawResult.withdraw_tips2
            // A non-empty withdraw_tips2 is always shown. When withdrawType is not 1 and the tip
            // is empty, a formatted string resource replaces it, while withdrawType 1 shows the
            // tip as is, even if empty.
            tvWithdrawTip.text = if (withdrawResult.withdrawType != 1 && TextUtils.isEmpty(tip)) {
                activity.getString(R.string.system_withdraw_tip, LookupKeys.getLookupKey28(), LookupKeys.getLookupKey8())
            } else {
                tip
            }

            // is_big takes precedence over btnType, so a big result with btnType 4 still shows
            // detx_btn_text. Otherwise btnType 4 selects the continue string and any other value
            // gets the fixed text.
            shapeTvWithdraw.text =  if (withdrawResult.isIs_big) {
                withdrawResult.detx_btn_text
            }else if (withdrawResult.btnType == 4) {
                activity.getString(R.string.continue_earn, LookupKeys.getLookupKey16())
            } else {
                "提醒我明日继续领"
            }

        }
        updateMoneyText()
    }

    private fun updateMoneyText() {
        binding?.apply {
            // withdrawType 1 shows a plain "+amount" and hides the certificate image; other types
            // show the amount followed by a suffix string.
            if (withdrawResult.withdrawType == 1) {
                ivWithdrawCertificate.gone()
                tvMoney.text = "+${withdrawResult.money}"
            } else {
                ivWithdrawCertificate.visible()
                val spanWithdrawAmount = SpannableString("${withdrawResult.money}${LookupKeys.getLookupKey11()}").apply {
                    // lastIndex until length styles only the final character. For "0.3" plus a
                    // one-character suffix, only index 3 of the four characters is resized and
                    // recolored. The size of 27 is in dp because the second argument is true.
                    setSpan(AbsoluteSizeSpan(27, true), lastIndex, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(activity.getColor(R.color.color_F73F33)), lastIndex, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                tvMoney.text = spanWithdrawAmount
            }
        }
    }

    inner class ClickHandler {
        /**
         * 关闭
         */
        fun onCloseClick() {
            // The popup is dismissed before false is reported.
            dismiss()
            listener(false)
        }

        /**
         * 提现
         */
        fun onWithdrawClick() {
            // A big result opens the support web page with Url, Task and Title extras and reports
            // false whatever btnType is.
            if (withdrawResult.isIs_big) {
                WaiterUtils.initWaitChatManager()
                val intent = Intent(activity, WebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("Url", withdrawResult.waiter_url)
                bundle.putString("Task", "Login")
                bundle.putString("Title", "客服反馈")
                intent.putExtras(bundle)
                activity.startActivity(intent)

                listener(false)
            }else if (withdrawResult.btnType == 0 && !WalkUtils.isIntercepted(activity)) {
                listener(true)
            }else{
                listener(false)
            }

            // Here dismissal runs after the listener in every branch, unlike onCloseClick.
            dismiss()
        }
    }
}
