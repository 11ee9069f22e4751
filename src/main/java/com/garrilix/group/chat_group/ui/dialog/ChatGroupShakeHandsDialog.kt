package com.garrilix.group.chat_group.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.garrilix.group.R
import com.garrilix.group.databinding.ChatGroupDialogShakeHandsBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupPosition
import unnamed.SoundPlayer

/**
 * Popup that plays the handshake animation with a sound. When the animation ends it runs
 * finishListener and then dismiss(). It can only be created through show().
 */
@SuppressLint("ViewConstructor")
class ChatGroupShakeHandsDialog private constructor(
    activity: Activity,
    private val finishListener: () -> Unit
) : BottomPopupView(activity) {

    private var binding: ChatGroupDialogShakeHandsBinding? = null

    companion object {

        /**
         * Only the most recent popup is kept. show() calls dismiss() on it when isShow is true
         * before building the next one.
         */
        private var currentPopupView: BasePopupView? = null

        private fun startShakeAnimation(dialog: ChatGroupShakeHandsDialog) {
            // Reached only from the delayed post in onShow(), which requires a bound layout, so the
            // sound and the animation always start together.
            SoundPlayer.play(SoundPlayer.getCurrentId())
            dialog.binding?.lavShakeHands?.playAnimation()
        }

        fun show(
            activity: Activity?,
            finishListener: () -> Unit
        ) {
            activity ?: return
            currentPopupView?.let {
                if (it.isShow) {
                    currentPopupView?.dismiss()
                }
            }
            currentPopupView = XPopup.Builder(activity)
                .hasStatusBarShadow(false)
                .offsetY(0)
                .hasStatusBar(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .shadowBgColor(Color.parseColor("#B3000000"))
                .popupPosition(PopupPosition.Top)
                .asCustom(
                    ChatGroupShakeHandsDialog(
                        activity,
                        finishListener = {
                            finishListener.invoke()
                        }
                    )
                )
                .apply { show() }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.chat_group_dialog_shake_hands
    }

    override fun onDismiss() {
        super.onDismiss()
        if (currentPopupView === this) {
            currentPopupView = null
        }
    }

    override fun onShow() {
        super.onShow()
        // Skipped entirely while binding is null. binding is set in onCreate(), which also attaches the
        // end listener.
        binding?.root?.postDelayed({ startShakeAnimation(this) }, 100)
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        addAnimationEndListener()
    }

    private fun addAnimationEndListener() {
        binding?.lavShakeHands?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                finishListener.invoke()
                dismiss()
            }
        })
    }
}
