/*
 * A centered withdrawal popup. A click either starts Alipay authorization when the account is
 * unbound, or plays a reward video first when adWatched is set, or asks the view model for the
 * withdrawal result. onCreate observes vm.withdrawResult; a non-null result reports success,
 * passes the amount to onWithdrawSuccess and dismisses. A successful bind arrives through
 * dismissLoading, which marks the config as bound and retries the withdrawal. EventBus
 * registration happens only before a reward video, and onDestroy unregisters it.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.anythink.core.api.ATAdInfo
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.EventConstants
import com.garrilix.common.event.MessageEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.utils.LookupKeys
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogHomeRtaWithdrawBinding
import com.garrilix.walk.home.model.HomeRtaWithdrawViewModel
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.AlipayLoginCallback
import unnamed.UmengReporter
import unnamed.ZfbAuthPresenter
import unnamed.AppConfigManager

@SuppressLint("ViewConstructor")
class HomeRtaWithdrawDialog : BaseCenterPopup, AlipayLoginCallback {

    /**
     * When true, the hint is visible and a withdrawal goes through a reward video before the
     * request.
     */
    private var adWatched = false
    private lateinit var activity2: Activity

    private lateinit var closeCallback: () -> Unit
    private lateinit var onWithdrawSuccess: (String) -> Unit

    private val vm by lazy {
        HomeRtaWithdrawViewModel()
    }
    private val controller by lazy {
        ButtonHandler()
    }

    private var adHelper: ZfbAuthPresenter? = null


    private var binding: DialogHomeRtaWithdrawBinding? = null

    val mActivity: Activity
        get() = activity2

    constructor(activity: Activity, adWatched: Boolean, closeCallback: () -> Unit, onWithdrawSuccess: (String) -> Unit) : super(activity, null) {
        this.activity2 = activity
        this.adWatched = adWatched
        this.closeCallback = closeCallback
        this.onWithdrawSuccess = onWithdrawSuccess
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_home_rta_withdraw
    }

    /**
     * This handler can fire only after showRewardAd has registered the popup; the sign-in event
     * withdraws as if the ad had been watched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerHomeSignInEvent(event: MessageEvent?) {
        if (event?.type == EventConstants.ANSWER_HOME_SIGN_IN) {
            withdraw(true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)

        adHelper = ZfbAuthPresenter(activity2, this)

        binding?.apply {

            setDialog(controller)

            // invisible rather than gone keeps the hint's space in the layout either way.
            if (adWatched) {
                adHintTv.visible()
            } else {
                adHintTv.invisible()
            }

            adHintTv.text =
                "${"观看视频广告即可"}${LookupKeys.getLookupKey15()}"

            val animation = AnimationUtils.loadAnimation(activity2, R.anim.btn_scale_anim)
            clBtn.animation = animation

            // Only an explicit false counts as unbound; a null appConfig yields null here and
            // falls into the bound branch.
            if (AppConfigManager.appConfig?.isBind_zfb == false) {
                tvConfirm.text = "立即${LookupKeys.getLookupKey30()}至${LookupKeys.getLookupKey18()}宝"
            } else {
                tvConfirm.text = "开心收下"
            }
        }

        observeWithdrawResult()

        UmengReporter.getInstance().reportEvent(AppConfig.instance, "cashpopup-show")
    }

    private fun showRewardAd() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AdManager2.showRewardVideo(
            activity2,
            "首页支付宝领${LookupKeys.getLookupKey7()}",
            object : AdListener {
                override fun onAdReward(info: ATAdInfo?) {
                    withdraw(true)
                }
            })
    }

    private fun observeWithdrawResult() {
        // Observing with the popup as lifecycle owner ties the observer to the popup's lifetime.
        vm.withdrawResult.observe(this) {
            //提现结果
            onWithdrawResult(it)
        }
    }

    private fun withdraw(showAd: Boolean) {
        // When unbound, no request is made: the Alipay auth starts, and its bind withdraws.
        if (AppConfigManager.appConfig?.isBind_zfb == false) {
            AppConfig.setAuthorizing(true)
            // On success the auth string from the server is passed to adHelper.startAuth; on
            // failure only its error message is shown.
            RequestManager.getInstance(vm).alipayAuthStr(ResultCallbacks({ adHelper?.startAuth(it) }) { ToastHelper.showToast(it.errMsg) })
            return
        }

        // Trace with adWatched = true: a click calls withdraw(false), which shows the transition
        // dialog and then the reward video, whose reward calls withdraw(true), which makes the
        // request. With adWatched = false the first call requests directly.
        if (adWatched && !showAd) {
            ADTransitionDialog.show(activity2) {
                showRewardAd()
            }
        } else {
            vm.requestTargetWithdrawResult()
        }
    }

    private fun onWithdrawResult(withdrawResultBean: TargetWithdrawResultBean?) {
        // Results can arrive after the host activity is gone. Dismissing or invoking callbacks
        // then is skipped, and so it is for null, a failed request.
        if (activity2.isDestroyed || withdrawResultBean == null) {
            return
        }
        // 提现成功
        UmengReporter.getInstance()
            .reportEvent(AppConfig.instance, "cashpopup-withdraw-success")
        // A null money field is passed on as an empty string.
        onWithdrawSuccess.invoke(withdrawResultBean?.money ?: "")
        dismiss()

    }

    /**
     * The bind-success callback: setting isBind_zfb to true makes the following withdraw(false)
     * skip authorization and take the ad or request path.
     */
    override fun dismissLoading() {
        if (activity2.isDestroyed) {
            return
        }
        UmengReporter.getInstance().reportEvent(AppConfig.instance, "cashpopup-alipay-success")
        ToastHelper.showToast("绑定${LookupKeys.getLookupKey18()}宝成功")
        // With a null appConfig nothing is stored, yet withdraw still proceeds, since null is not
        // treated as unbound.
        AppConfigManager.appConfig?.isBind_zfb = true
        withdraw(false)
    }

    override fun showMessage(s: String?) {
        if (activity2.isDestroyed) {
            return
        }
        // Only a toast is shown; the popup stays open so the user can tap again.
        ToastHelper.showToast("${LookupKeys.getLookupKey18()}宝绑定不成功，${LookupKeys.getLookupKey28()}失败")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The base onDestroy has already unregistered by this point, so isRegistered makes this a
        // no-op unless registration happened again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    inner class ButtonHandler {
        /**
         * Dismisses before calling closeCallback, so the callback runs with the popup already
         * closing.
         */
        fun onCloseClick() {
            UmengReporter.getInstance().reportEvent(AppConfig.instance, "cashpopup-close-click")
            dismiss()
            closeCallback.invoke()
        }

        /**
         * The analytics event differs by bind state, matching the two button labels set in
         * onCreate.
         */
        fun onWithdrawClick() {
            if (AppConfigManager.appConfig?.isBind_zfb == false) {
                UmengReporter.getInstance()
                    .reportEvent(AppConfig.instance, "cashpopup-ljlq-click")
            } else {
                UmengReporter.getInstance()
                    .reportEvent(AppConfig.instance, "cashpopup-kxsx-click")
            }
            withdraw(false)
        }
    }
}
