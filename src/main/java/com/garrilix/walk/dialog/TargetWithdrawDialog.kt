/*
 * Shows a centered popup with an amount taken from the app config, and turns a withdraw click into
 * either an auth flow or a direct withdraw request. On click, when the sign-in flag is set, an
 * auth string is fetched and handed to ZfbAuthPresenter. Its dismissLoading callback then clears
 * the flag and requests the withdraw. Otherwise the request is sent at once. Every request goes
 * through the companion's shared LoginViewModel. Its withdrawResult, observed from onCreate, ends
 * in onWithdrawResult: success passes the money to the caller and dismisses the popup, and a null
 * result shows a retry toast.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.utils.ClickThrottle
import com.garrilix.common.utils.LookupKeys
import com.garrilix.common.utils.PopupHelper
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogTargetWithdrawBinding
import com.garrilix.walk.home.model.LoginViewModel
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AlipayLoginCallback
import unnamed.AppConfigManager
import unnamed.UmengReporter
import unnamed.ZfbAuthPresenter

@SuppressLint("ViewConstructor")
class TargetWithdrawDialog(
    private val mActivity: Activity,
    private val withdrawResultListener: (String) -> Unit,
    private val closeListener: () -> Unit
) : CenterPopupView(mActivity), AlipayLoginCallback {

    /**
     * Stays null until onCreate binds popupImplView, so binding?.apply does nothing before then.
     */
    private var binding: DialogTargetWithdrawBinding? = null

    companion object {
        @JvmStatic
        fun show(
            mActivity: Activity,
            withdrawResultListener: (String) -> Unit,
            closeListener: () -> Unit
        ) {
            // The popup is allowed to grow to the full screen size, and the dialog is registered
            // as the custom view before show() is called.
            val popupBuilder = PopupHelper.createBuilder(mActivity)
            popupBuilder.maxHeight(ScreenUtils.getScreenHeight(mActivity))
            popupBuilder.maxWidth(ScreenUtils.getScreenWidth(mActivity))
            val dialog = TargetWithdrawDialog(
                mActivity,
                { withdrawResultListener.invoke(it) },
                { closeListener.invoke() })
            popupBuilder.asCustom(dialog)
            dialog.show()
            onPopupShown(dialog)
        }

        private fun onPopupShown(dialog: BasePopupView) {
        }

        /**
         * Because it lives in the companion, one lazily created view model is shared by every
         * dialog instance, and each instance observes the same withdrawResult.
         */
        private val vm by lazy { LoginViewModel() }
    }

    /**
     * Created in onCreate with this dialog as its callback, so the auth outcome comes back through
     * showMessage or dismissLoading.
     */
    private var withdrawHelper: ZfbAuthPresenter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_target_withdraw
    }

    /**
     * Shows a fixed failure toast whatever message is passed, and does nothing once the activity
     * is destroyed.
     */
    override fun showMessage(message: String?) {
        if (mActivity.isDestroyed) {
            return
        }
        ToastHelper.show("未授权成功，" + LookupKeys.getLookupKey30() + "失败")
    }

    /**
     * Treated as auth success: the sign-in flag is cleared so the next click goes straight to the
     * withdraw request, and this withdraw is requested right away.
     */
    override fun dismissLoading() {
        if (mActivity.isDestroyed) {
            return
        }
        UmengReporter.getInstance().reportEvent(AppConfig.appContext, "1yuanpopup-alipay-success")
        AppConfigManager.appConfig.isIs_show_zfb_sign_in = false
        val str = StringBuilder()
            .append("绑定")
            .append(LookupKeys.getLookupKey18())
            .append("宝成功")
            .toString()
        ToastHelper.show(str)
        vm.requestTargetWithdrawResult()
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        withdrawHelper = ZfbAuthPresenter(mActivity, this)
        binding?.apply {
            setClickHandler(ClickHandler())
            // A missing config or rta_money falls back to "0.00" before the unit key text is
            // appended.
            val accountValue = AppConfigManager.appConfig?.rta_money ?: "0.00"
            val contentStr = StringBuilder()
                .append(accountValue)
                .append(LookupKeys.getLookupKey11()).toString()
            val spannable = SpannableString(contentStr)
            // 末尾单位字符使用单独字号
            val startIndex = contentStr.length - 1
            val endIndex = contentStr.length
            spannable.setSpan(
                AbsoluteSizeSpan(27, true),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvAccount.text = spannable
            val scaleAnim = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            clRoot.animation = scaleAnim
        }
        // Observation starts only after the views are bound, so a result always finds a bound
        // dialog.
        observeWithdrawResult()
    }

    override fun onShow() {
        super.onShow()
        UmengReporter.getInstance().reportEvent(AppConfig.appContext, "1yuanpopup-show")
    }

    private fun observeWithdrawResult() {
        // This popup is the lifecycle owner, so updates stop when it is destroyed.
        vm.withdrawResult.observe(this, {
            onWithdrawResult(it)
        })
    }

    private fun onWithdrawResult(bean: TargetWithdrawResultBean?) {
        if (mActivity.isDestroyed) {
            return
        }
        if (bean != null) {
            UmengReporter.getInstance().reportEvent(AppConfig.appContext, "1yuanpopup-withdraw-success")
            // Marks the withdraw as done in the shared config, then reports the money, falling
            // back to "0.00", to the caller before dismissing.
            AppConfigManager.appConfig.isRta_is_tx = true
            val moneyStr = bean.money ?: "0.00"
            withdrawResultListener.invoke(moneyStr)
            val str = StringBuilder()
                .append(LookupKeys.getLookupKey18())
                .append("宝成功")
                .append(LookupKeys.getLookupKey28())
                .append(bean.money ?: "0.00")
                .append(LookupKeys.getLookupKey11())
                .toString()
            ToastHelper.show(str, true)
            dismiss()
        } else {
            val str = StringBuilder()
                .append(LookupKeys.getLookupKey18())
                .append("宝")
                .append(LookupKeys.getLookupKey28())
                .append("失败，请重试").toString()
            ToastHelper.show(str)
        }
    }

    /**
     * Set on the binding in onCreate, so the layout invokes these methods.
     */
    inner class ClickHandler {

        /**
         * The close callback runs after dismiss, and only on this path; a successful withdraw
         * dismisses without calling it.
         */
        fun onClose() {
            UmengReporter.getInstance().reportEvent(AppConfig.appContext, "1yuanpopup-close")
            dismiss()
            closeListener.invoke()
        }

        fun onWithdraw() {
            // Rapid repeat clicks are dropped before any event is reported.
            if (!ClickThrottle.canOpenDialogClick()) {
                return
            }
            UmengReporter.getInstance().reportEvent(AppConfig.appContext, "1yuanpopup-withdraw")
            // While the sign-in flag is set, the Alipay auth starts instead; its bind withdraws.
            if (AppConfigManager.appConfig?.isIs_show_zfb_sign_in == true) {
                // On success the auth string starts the presenter's flow and the withdraw waits
                // for dismissLoading; on failure only the error message is shown.
                RequestManager.getInstance(vm).alipayAuthStr(ResultCallbacks({ withdrawHelper?.startAuth(it) }) { ToastHelper.show(it.errMsg) })
                return
            }
            vm.requestTargetWithdrawResult()
        }
    }
}
