/*
 * Shows a full-screen popup after sign-in that leads the user to watch an interstitial ad and then
 * hands the sign-in reward to the caller. When shown, it reports the sign-in. If the configured
 * countdown is positive, a tip ticks down once per second and the ad opens by itself at zero;
 * tapping the tip opens the ad at once. Closing the ad, or a TaskRewardEvent of type 1070 from
 * EventBus, asks the shared view model for the reward. That LiveData result is passed to
 * takeSuccessListener, and then the dialog dismisses. The canClose flag is shared between the
 * countdown coroutine and the click handlers, and setting it ends the loop.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.ATAdInfo
import com.garrilix.common.bean.reward.RedRewardResultBean
import com.garrilix.common.event.TaskRewardEvent
import com.garrilix.common.utils.ClickThrottle
import com.garrilix.common.utils.LookupKeys
import com.garrilix.common.utils.PopupHelper
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogSignRewardBinding
import com.garrilix.walk.reward.viewmodel.SignRewardViewModel
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdListener
import unnamed.AdManager
import unnamed.AppConfigManager
import unnamed.showSignInAd

/**
 * 签到领取奖励
 */

@SuppressLint("ViewConstructor")
class SignRewardDialog private constructor(
    private val activity: Activity,
    private val closeListener: () -> Unit,
    private val takeSuccessListener: (RedRewardResultBean) -> Unit
) : CenterPopupView(activity) {
    companion object {
        /**
         * Last popup built by show, kept so that a later call can dismiss one still on screen.
         */
        private var instance: BasePopupView? = null

        /**
         * One view model serves every dialog and is created on first use; because it outlives each
         * popup, its LiveData keeps its last value until onRewardResult clears it.
         */
        private val vm by lazy {
            SignRewardViewModel()
        }

        @JvmStatic
        fun show(
            activity: Activity,
            closeListener: () -> Unit,
            takeSuccessListener: (RedRewardResultBean) -> Unit
        ) {
            // A previous dialog that is still showing is dismissed before the new one is built, so
            // two do not stack.
            instance?.apply {
                if (isShow) {
                    instance?.dismiss()
                }
            }
            PopupHelper.createBuilder(activity).apply {
                maxWidth(ScreenUtils.getScreenWidth(activity))
                maxHeight(ScreenUtils.getScreenHeight(activity))
            }
                .asCustom(SignRewardDialog(activity, { closeListener.invoke() }, { takeSuccessListener.invoke(it) })).apply {
                    show()
                    instance = this
                }
        }


    }

    private var binding: DialogSignRewardBinding? = null

    /**
     * False only while the countdown runs; it is written on the Main thread and read by the loop
     * on an IO thread, hence volatile.
     */
    @Volatile
    private var canClose = true

    inner class ClickHandler {
        fun onCloseClick() {
            markCanClose()
            closeListener.invoke()
            dismiss()
        }

        /**
         * Throttled against rapid taps; canClose is set first so the countdown loop stops and does
         * not open a second ad at zero.
         */
        fun onAdTipClick() {
            if (!ClickThrottle.canOpenDialogClick()) return
            markCanClose()
            binding?.stvAdTip?.gone()
            showAd()
        }

    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        // Countdown length in seconds from app config; missing config or a value of zero or less
        // skips the countdown and leaves the tip hidden.
        var time = AppConfigManager.appConfig?.userData?.nuser_red_time ?: 0
        if (time <= 0) return
        canClose = false
        binding?.apply {
            stvAdTip.apply {
                text = "观看视频广告${LookupKeys.getClaimWord()}(${time}S后自动打开)"
                visible()
            }
            lifecycleScope.launch(Dispatchers.IO) {
                // Example with 3: after each second the tip reads 2, then 1, then 0, and at 0 the
                // ad opens; on the next tick time is -1, so canClose is set, the tip hides and the
                // loop ends.
                while (!canClose) {
                    delay(1000)
                    time--
                    withContext(Dispatchers.Main) {
                        if (time >= 0) {
                            stvAdTip.apply {
                                text = "观看视频广告${LookupKeys.getClaimWord()}(${time}S后自动打开)"
                                visible()
                            }
                            if (time == 0 && !canClose) {
                                showAd()
                            }

                        } else {
                            markCanClose()
                            stvAdTip.gone()
                        }
                    }
                }
            }
        }
    }

    private fun showAd() {
        AdManager.showInterstitialAd(
            activity,
            "${LookupKeys.getClaimWord()}签到${LookupKeys.getRewardWord()}",
            object : AdListener {
                // The reward is requested only after the ad closes, and the result arrives through
                // resultLiveData.
                override fun onAdClosed(placementID: ATAdInfo) {
                    vm.requestSignRewardResult()
                }

                override fun onAdShow(placementID: ATAdInfo) {
                    showSignInAd(activity)
                }


            })
    }

    private fun observeReward() {
        vm.resultLiveData.observe(this) {
            onRewardResult(it)
        }
    }

    private fun onRewardResult(result: RedRewardResultBean?) {

        // While the activity is destroyed, the result triggers no callback and the dialog is not
        // dismissed.
        if (activity.isDestroyed) return
        result?.run {
            takeSuccessListener.invoke(result)
            // Cleared so that the shared LiveData does not replay this result to the observer of a
            // later dialog.
            vm.resultLiveData.value = null
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun markCanClose() {
        canClose = true
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sign_reward
    }

    override fun getPopupHeight(): Int {
        return ScreenUtils.getScreenHeight(activity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskRewardEvent(event: TaskRewardEvent?) {
        // Any other event type is ignored.
        if (event?.type() == 1070) {
            vm.requestSignRewardResult()
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // The check keeps a repeated onCreate from registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AdManager.loadBannerAd(activity, binding?.flAdContainer!!, "签到${LookupKeys.getRewardWord()}弹窗")
        binding?.run {
            setClickHandler(ClickHandler())
            val animation =
                AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            ivAdTip.animation = animation
        }
        observeReward()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onShow() {
        super.onShow()
        // Each show reports the sign-in before the countdown starts.
        vm.reportSignReward()
        startCountDown()
    }


}
