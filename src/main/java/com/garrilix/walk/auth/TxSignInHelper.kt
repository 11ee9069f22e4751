/*
 * Drives a daily-gold withdrawal through a chain of gates: Alipay binding, a NetEase YiDun
 * captcha, a phone check, and then the withdraw request. applyDailyGold is the single entry and
 * re-entry point. Each gate that passes clears its flag on the stored bean and calls
 * applyDailyGold again, so the next gate is checked. Results reach the host only through callback,
 * as an integer code plus an optional payload. The dailyGold field must be set by applyDailyGold
 * before the captcha, phone or bind results arrive, because they read the field rather than a
 * copy.
 */
package com.garrilix.walk.auth

import android.app.Activity
import android.text.TextUtils
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.utils.ToastUtils2
import com.garrilix.walk.auth.yidun.YiDunAuthUtil
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import java.lang.ref.WeakReference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AlipayLoginCallback
import unnamed.LogUtil
import unnamed.UmengReporter
import unnamed.UserManager
import unnamed.ZfbAuthPresenter

class TxSignInHelper private constructor() : BaseViewModel(), AlipayLoginCallback {

    /**
     * Held weakly so the helper does not keep the activity alive; the captcha builder reads it
     * again later.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var verifyHelper: ZfbAuthPresenter? = null
    /**
     * Receives (code, payload): 4 with the bean when Alipay is unbound, 2 when a phone check is
     * due, 3 when quick login yields no token, 1 with the withdraw result, and 0 for each failure
     * or cancel that is passed on. It defaults to a no-op.
     */
    var callback: ((Int, Any?) -> Unit) = { _, _ -> }
    private val TAG = "TxSignInHelper"
    private var captchaListener: CaptchaListener? = null
    /**
     * Bean of the flow in progress; gate results change its flags and feed it back into
     * applyDailyGold.
     */
    private var dailyGold: SignInDataHomeBean.DailyGold? = null

    constructor(activity: Activity) : this() {
        activityRef = WeakReference(activity)
        // Quick login and the Alipay presenter are set up only while the activity is reachable;
        // otherwise verifyHelper stays null.
        activityRef?.get()?.let {
            YiDunAuthUtil.getInstance().initQuickLogin(it)
            verifyHelper = ZfbAuthPresenter(it, this)
        }
    }

    /**
     * Gates are checked in a fixed order: binding, captcha, phone, and the withdraw only when all
     * of them pass. Example: bind_zfb true, is_verify_captcha false and is_verify_phone true give
     * code 2. Once onPhoneVerified clears the phone flag, the same bean goes straight to
     * requestWithdraw.
     */
    fun applyDailyGold(dailyGold: SignInDataHomeBean.DailyGold?) { 
        dailyGold ?: return
        // Set on every pass, so the withdraw request and its result carry type 2.
        dailyGold.txType = 2
        this.dailyGold = dailyGold
        if(!dailyGold.bind_zfb){
            callback.invoke(4, dailyGold)
            return
        }
        // Nullable flags: only an explicit true triggers the gate, and null counts as passed.
        if(dailyGold.is_verify_captcha == true){
            startCaptcha()
            return
        }
        if(dailyGold.is_verify_phone == true){
            callback.invoke(2, null)
            return
        }
        requestWithdraw(dailyGold)
    }

    fun startPhoneVerify() {
        // Replaces any earlier callback on the shared YiDun instance, so only the latest caller
        // hears the result.
        YiDunAuthUtil.getInstance().callback = { token: String, accessCode: String ->
            if(token.isNotEmpty() && accessCode.isNotEmpty()){
                doPhoneAuth(token, accessCode)
            }else{
                notifyStep3("", "")
            }
        }
        YiDunAuthUtil.getInstance().startLogin()
    }

    private fun doPhoneAuth(token: String, accessCode: String) { 
        requestPhoneAuth(token, accessCode)
    }

    /**
     * The token arguments are ignored; only code 3 is sent.
     */
    private fun notifyStep3(token: String, accessCode: String) { 
        callback.invoke(3, null)
    }

    fun onPhoneVerified() { 
        if(dailyGold != null){
            dailyGold?.is_verify_phone = false
            applyDailyGold(dailyGold)
        }
    }

    private fun startCaptcha() { 
        // Stays true until stopVerifyTask resets it.
        AppConfig.setAuthorizing(true)
        // The listener is built once and reused on later captcha runs; it reads dailyGold at the
        // time it is called.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                // 初始化成功触发的回调
                override fun onReady() {
                    LogUtil.logDebug(TAG, "YiDunVerify onReady")
                }

                // 验证结果的回调
                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtil.logDebug(TAG, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // 二次校验
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtil.logDebug(TAG, "YiDunVerify 验证成功 ")
                        // Server-side check of the validate token; a missing captcha id is sent as
                        // an empty string.
                        verifyCaptcha(validate, dailyGold?.captcha_id ?: "")
                    } else {
                        LogUtil.logDebug(TAG, "YiDunVerify 验证失败 ")
                        // An empty validate value means the user failed the puzzle; the server
                        // reply decides whether the attempts are used up.
                        reportVerifyError()
                    }
                }

                //关闭按钮回调
                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> {
                            LogUtil.logDebug(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                            callback.invoke(0, null)
                        }
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            LogUtil.logDebug(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }
                        Captcha.CloseType.TIP_CLOSE -> {
                            LogUtil.logDebug(TAG, "YiDunVerify onClose loading关闭")
                        }
                        else -> {}
                    }
                }

                // 验证错误的回调
                override fun onError(code: Int, msg: String) {
                    LogUtil.logDebug(TAG, "YiDunVerify code = $code msg = $msg")
                }
            }
        }

        // With no captcha id, no captcha is shown and no callback code is sent.
        if (!TextUtils.isEmpty(dailyGold?.captcha_id)) {
            val captchaId = dailyGold?.captcha_id ?: ""
            // Only an exact match with the enum's string picks the visible captcha; any other or
            // null verify_mode uses the no-sense mode.
            val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == dailyGold?.verify_mode
            LogUtil.logDebug(TAG, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            val config = CaptchaConfiguration
                .Builder()
                .captchaId(captchaId)
                .mode(if (!isModeCaptcha) CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE else CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                .listener(captchaListener)
                .timeout(10 * 1000L)
                .debug(AppConfig.isDebug())
                .build(activityRef?.get())
            Captcha.getInstance().init(config).validate()
        }
    }

    fun verifyCaptcha(validate: String, captcha_id: String) { 
        RequestManager.getInstance(this)
            .verifyCaptcha(
                UserManager.getInstance().uid, validate, captcha_id,
                ResultCallbacks(
                    {
                        // A null or false result is handled the same way as a network error.
                        if (it != null && it.isResult) {
                            if (dailyGold != null) {
                                dailyGold?.is_verify_captcha = false
                                applyDailyGold(dailyGold)
                            }
                        } else {
                            ToastUtils2.showLongFormat("验证失败，请重新验证!")
                            callback.invoke(0, null)
                        }
                    },
                    {
                        ToastUtils2.showLongFormat("验证失败，请重新验证!")
                        callback.invoke(0, null)
                    }))
    }

    fun requestPhoneAuth(token: String, accessCode: String) { 
        RequestManager.getInstance(this)
            .verifyPhone(
                UserManager.getInstance().uid, token, accessCode,
                ResultCallbacks(
                    { onPhoneVerified() },
                    {
                        ToastUtils2.postShortFormat("验证失败，请重新验证!")
                        callback.invoke(0, null)
                    }))
    }

    fun requestWithdraw(dailyGold: SignInDataHomeBean.DailyGold?) { 
        RequestManager.getInstance(this)
            .withdraw(UserManager.getInstance().uid, dailyGold?.money.toString(),
                dailyGold?.withdraw_id.toString(), dailyGold?.type ?: "", "2",
                dailyGold?.txType.toString(),
                ResultCallbacks(
                    {
                        // Copies the bean's type onto the result, falling back to 1 when the bean
                        // is null.
                        it?.txType = dailyGold?.txType ?: 1
                        callback.invoke(1, it)
                    },
                    {
                        ToastUtils2.postShortFormat(it.errMsg)
                        callback.invoke(0, null)
                    }))
    }

    /**
     * Treated here as the bind-success signal: the bean is marked bound and the chain resumes, but
     * only when a flow is in progress.
     */
    override fun dismissLoading() { 
        if(dailyGold != null){
            UmengReporter.getInstance().reportEvent(AppConfig.instance, "signpopup-alipay-success")
            dailyGold?.bind_zfb = true
            applyDailyGold(dailyGold)
        }
    }

    /**
     * Treated as the bind-failure path; the passed message is not shown, only a fixed toast.
     */
    override fun showMessage(msg: String?) { 
        ToastUtils2.postShortFormat("绑定失败，请稍后再试！")
        callback.invoke(0, null)
    }

    fun reportVerifyError() { 
        RequestManager
            .getInstance(this)
            .reportVerifyError(
                UserManager.getInstance().uid,
                ResultCallbacks({
                    // A null response ends silently with no callback.
                    it ?: return@ResultCallbacks
                    // Attempts are exhausted: the host gets code 0 and the captcha singleton is
                    // torn down; destroy errors are only printed.
                    if (it.isCaptchaVerifyOut) {
                        callback.invoke(0, null)
                        try {
                            Captcha.getInstance().destroy()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Shown whether or not the attempts are exhausted.
                    if (!it.captchaVerifyOutText.isNullOrEmpty()) {
                        ToastUtils2.showLongFormat(it.captchaVerifyOutText)
                    }
                }, {
                    // A network failure only shows a toast; no callback code is sent.
                    ToastUtils2.postShortFormat(it.errMsg)
                }))
    }

    /**
     * Call when leaving the screen to undo startCaptcha's authorizing flag and release the Alipay
     * presenter.
     */
    fun stopVerifyTask() { 
        AppConfig.setAuthorizing(false)
        verifyHelper?.onDestroy()
    }
}
