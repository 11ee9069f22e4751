/*
 * Shows a centered tip popup with an amount and an extra count, and waits for the user to tap
 * continue. The companion's show() builds the popup and keeps it in currentPopupView, so only one
 * is tracked at a time. After the layout is bound, onCreate() hands the layout its click callback
 * and both numbers. A continue tap runs the caller's listener first and then dismiss().
 * onDismiss() then clears the tracked reference.
 */
package com.garrilix.group.chat_group.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.group.R
import com.garrilix.group.databinding.ChatGroupDialogMoneyWithdrawTipBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.LogUtil

@SuppressLint("ViewConstructor")
class ChatGroupMoneyWithdrawTipDialog private constructor(
    activity: Activity,
    private val amount: Int?,
    private val extra: Int?,
    private val continueListener: () -> Unit,
) :
    CenterPopupView(activity) {

    private var binding : ChatGroupDialogMoneyWithdrawTipBinding? = null

    companion object {
        private val TAG = this::class.simpleName

        /**
         * Holds the last popup built here. show() replaces it, first calling dismiss() on the old one
         * when its isShow is true.
         */
        private var currentPopupView: BasePopupView? = null

        /**
         * Does nothing when activity is null. A nullable continueListener is wrapped in a non-null
         * lambda, so a null listener still gives a working continue button that only dismisses.
         */
        fun show(
            activity: Activity?,
            amount: Int? = 0,
            extra: Int? = 0,
            continueListener: (() -> Unit)? = null,
        ) {
            activity ?: return
            currentPopupView?.let {
                if (it.isShow) {
                    currentPopupView?.dismiss()
                }
            }
            // Tapping outside does not close the popup, so the continue button is the only close
            // path here. Its width is capped at the screen width minus 40dp.
            currentPopupView = XPopup.Builder(activity)
                .hasStatusBarShadow(false)
                .hasStatusBar(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .shadowBgColor(Color.parseColor("#B3000000"))
                .maxWidth(ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(activity, 40F))
                .asCustom(ChatGroupMoneyWithdrawTipDialog(activity, amount, extra) {
                    continueListener?.invoke()
                })
                .apply { show() }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.chat_group_dialog_money_withdraw_tip
    }

    /**
     * The reference is cleared only if it still points to this popup. When show() has already
     * stored a newer popup, a late dismissal of the old one cannot null it out.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (currentPopupView === this) {
            currentPopupView = null
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            setCallback(ContinueClickListener())
            setTitleCount(amount)
            setRentCount(extra)
        }
    }


    inner class ContinueClickListener {
        /**
         * The layout calls this through the callback variable. The listener runs before dismiss(),
         * so it acts while the popup is still showing.
         */
        fun onClick() {
            LogUtil.logDebug(TAG, "continue_take_red")
            continueListener()
            dismiss()
        }
    }
}
