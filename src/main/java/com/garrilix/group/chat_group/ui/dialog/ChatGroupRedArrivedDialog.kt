/*
 * Shows a top-positioned popup with the user's total and the amount just received, plays a coin
 * animation and sound, and loads an express ad into a bottom container. The companion's show()
 * stores the popup in currentPopupView. onCreate() binds the layout, attaches the end listener,
 * fills in the texts, sets the top padding and requests the ad. onShow() starts playback after a
 * 100 ms delay. When the animation ends, finishListener runs and the popup dismisses itself.
 * Withdraw taps only forward to withdrawListener.
 */
package com.garrilix.group.chat_group.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.garrilix.common.utils.LookupKeys
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.group.R
import com.garrilix.group.databinding.ChatGroupDialogRedArrivedBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.enums.PopupPosition
import unnamed.AdManager2
import unnamed.KvStore
import unnamed.LogUtil
import unnamed.SoundPlayer2
import unnamed.StatusBarHelper2

/**
 * Top-positioned popup that plays a coin animation. When the animation ends it calls
 * finishListener and then dismiss(). It can only be created through show().
 */
@SuppressLint("ViewConstructor")
class ChatGroupRedArrivedDialog private constructor(
    private val activity: Activity,
    private val userMoney: String,
    private val getMoney: String,
    private val paddingTop: Int,
    private val finishListener: () -> Unit,
    private val withdrawListener: (() -> Unit)?,
) :
    PositionPopupView(activity) {

    private var binding : ChatGroupDialogRedArrivedBinding? = null

    companion object{

        /**
         * Only the most recent popup is kept. show() calls dismiss() on it when isShow is true
         * before building a new one.
         */
        private var currentPopupView: BasePopupView? = null

        /**
         * getMoney must parse as a float, because toFloat() throws otherwise. For example, "0.5"
         * gives speed 1.5, "2" gives 2.2, and "4" or "10" gives 3.
         */
        private fun playAnimationWithSpeed(dialog: ChatGroupRedArrivedDialog) {
            dialog.binding?.lottieView?.let {
                val mMoneyValue = dialog.getMoney.toFloat()
                // Larger amounts play the animation faster
                val speedValue = if (mMoneyValue <= 1) {
                    1.5F
                } else if (mMoneyValue > 1 && mMoneyValue < 4) {
                    2.2F
                } else {
                    3F
                }
                it.speed = speedValue
                LogUtil.logDebug(
                    "ChatGroupRedArrivedDialog",
                    "current_duration:${it.duration}   speed:${it.speed}  get_money:${dialog.getMoney}"
                )
                it.playAnimation()
            }
            // The coin sound plays even when the binding or its animation view is missing.
            SoundPlayer2.playSound(SoundPlayer2.getCoinType())
        }

        /**
         * Does nothing for a null activity. A null withdrawListener is wrapped, so the withdraw
         * button is always wired but then has no effect.
         */
        fun show(
            activity: Activity?,
            mUserMoney: String,
            mGetMoney: String,
            paddingTop: Int,
            finishListener: () -> Unit,
            withdrawListener: (() -> Unit)? = null
        ) {
            activity ?: return
            currentPopupView?.let {
                if (it.isShow) {
                    currentPopupView?.dismiss()
                }
            }
            // Outside taps are ignored, so the popup closes only when the animation ends or
            // dismiss() is called on it.
            currentPopupView = XPopup.Builder(activity)
                .hasStatusBarShadow(false)
                .offsetY(0)
                .hasStatusBar(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .shadowBgColor(Color.parseColor("#B3000000"))
                .popupPosition(PopupPosition.Top)
                .asCustom(
                    ChatGroupRedArrivedDialog(
                        activity,
                        mUserMoney,
                        mGetMoney,
                        paddingTop,
                        finishListener = {
                            finishListener.invoke()
                        },
                        withdrawListener = {
                            withdrawListener?.invoke()
                        })
                )
                .apply { show() }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.chat_group_dialog_red_arrived
    }

    /**
     * Clears the tracked popup only if it is still this one, so a newer popup from show() stays
     * tracked.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (currentPopupView === this) {
            currentPopupView = null
        }
    }

    override fun onShow() {
        super.onShow()
        // Nothing is scheduled while binding is null, so playback starts only after onCreate() has bound
        // the layout, 100 ms after this call.
        binding?.root?.postDelayed({ playAnimationWithSpeed(this) }, 100)
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // The end listener is added in the same call that sets binding, so any playback started
        // from onShow() already has it attached.
        addAnimationEndListener()
        binding?.apply {
            setCallback(WithdrawClickListener())
            setTitle(userMoney)
            setAmount(getMoney)
            // A positive paddingTop is used as given. Otherwise the stored region-top value is
            // used, falling back to the status bar height plus 5dp. With no stored value, a 60 px
            // status bar and 15 px for 5dp, the top padding is 75 px.
            val paddingA = KvStore.getInt("KEY_CHAT_GROUP_MONEY_REGION_TOP",
                StatusBarHelper2.getStatusBarHeight(activity) + ScreenUtils.dp2px(activity, 5F)
            )
            rootLayout.setPadding(
                0,
                if (paddingTop <= 0) KvStore.getInt(
                    "KEY_CHAT_GROUP_MONEY_REGION_TOP",
                    paddingA
                ) else paddingTop,
                0, 0
            )
        }
        // The ad is placed in frameContainer under a placement name that combines fixed text with
        // LookupKeys.getLookupKey8().
        AdManager2.showExpressAd(
            activity,
            binding?.frameContainer!!,
            "聊天群${LookupKeys.getLookupKey8()}动画弹窗底部", null
        )
    }


    /**
     * Unlike the end of the animation, a withdraw tap does not dismiss the popup.
     */
    inner class WithdrawClickListener {
        fun onClick() {
            LogUtil.logDebug("ChatGroupRedArrivedDialog", "dialog_click_withdraw")
            withdrawListener?.invoke()
        }
    }

    /**
     * Each onCreate() call adds one listener, and the end of playback runs the finish callback
     * before dismissing.
     */
    private fun addAnimationEndListener() {
        binding?.lottieView?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                finishListener.invoke()
                dismiss()
            }
        })
    }

}
