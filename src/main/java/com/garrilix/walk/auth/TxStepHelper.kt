/*
 * Runs a withdrawal through a chain of checks held in one shared StepTxData: WeChat binding, a
 * NetEase captcha, phone verification, and then the withdrawal request itself. dispatchData is the
 * hub. It checks the flags in a fixed order and either starts the next step or reports to the UI
 * through the callback with a ResultType. When a step succeeds, it clears its own flag on stepData
 * and calls dispatchData again. This repeats until withdraw runs or FAIL is reported. Create the
 * helper with the Activity constructor and call setCallback before dispatching, because the
 * default callback does nothing.
 */
package com.garrilix.walk.auth

import android.app.Activity
import android.text.TextUtils
import com.quateto.mvvm.model.RequestFailModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.StepTxData
import com.garrilix.common.bean.walk.StepWithdrawResult
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.utils.ToastUtils2
import com.garrilix.walk.auth.yidun.YiDunAuthUtil
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import java.lang.ref.WeakReference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.BindWxPresenter
import unnamed.LogUtil
import unnamed.UmengReporter
import unnamed.UserManager
import unnamed.WechatLoginCallback

/**
 @Description: 提现步骤
 */
class TxStepHelper : BaseViewModel, WechatLoginCallback{

    /**
     * The code parameter is not a property, so only the constant itself is passed to the callback.
     */
    enum class ResultType(code: Int){

        /**
         * 验证失败
         */
        FAIL(0),

        /**
         * 提交返回
         */
        WITHDRAW(1),

        /**
         * 授权验证
         */
        PERMISSION(2),

        /**
         * 手机号验证
         */
        PHONE(3),

        /**
         * 绑定提现账号
         */
        BIND(4)
    }

    private val tag: String = "TxSignInHelper"

    /**
     * Every step reports its outcome through this. Until setCallback replaces it, results are
     * dropped.
     */
    private var callback: ((type: ResultType, data: Any?) -> Unit) = { _, _ ->

    }

    /**
     * Set only if the Activity was still reachable at construction. While it is null,
     * resetVerification and submitCode do nothing.
     */
    private var authHelper: BindWxPresenter? = null
    /**
     * Each step mutates the flags on this object, then re-dispatches it.
     */
    private var stepData: StepTxData? = null
    /**
     * Held weakly so the helper does not keep the Activity alive.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Marks the app as authorizing and builds the listener once, reusing it on later calls. If
     * captcha_id is empty, no captcha is shown and no callback fires.
     */
    private fun startCaptcha() {
        AppConfig.setAuthorizing(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtil.logDebug(tag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate token still needs server confirmation through
                    // verifyCaptcha. An empty one is reported as a verification error.
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtil.logDebug(tag, "YiDunVerify 验证成功 ")
                        //二次校验
                        val captchaId = stepData?.captcha_id ?: ""
                        verifyCaptcha(validate, captchaId)
                    } else {
                        LogUtil.logDebug(tag, "YiDunVerify 验证失败 ")
                        reportYiDunVerifyError()
                    }
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> {
                            LogUtil.logDebug(tag, "YiDunVerify onClose 用户关闭验证码 ")
                            // Only a user close counts as failure. A success close is ignored
                            // because verifyCaptcha's response moves the flow on.
                            callback.invoke(ResultType.FAIL, null)
                        }

                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            LogUtil.logDebug(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }

                        Captcha.CloseType.TIP_CLOSE -> {
                            LogUtil.logDebug(tag, "YiDunVerify onClose loading关闭")
                        }

                        else -> {
                        }
                    }

                }

                // Errors are only logged and do not reach the callback.
                override fun onError(code: Int, msg: String) {
                    LogUtil.logDebug(tag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    LogUtil.logDebug(tag, "YiDunVerify onReady")
                }
            }
        }
        var captchaId = ""
        if (!TextUtils.isEmpty(stepData?.captcha_id)) {
            captchaId = stepData?.captcha_id ?: ""
            // The mode is picked by matching the enum's string form against verify_mode. Any other
            // value, including null, selects the intelligent no-sense mode.
            val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == stepData?.verify_mode
            LogUtil.logDebug(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            val builder = CaptchaConfiguration.Builder().captchaId(captchaId)
                .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000)
                .debug(AppConfig.isDebug())
            // If the Activity has been collected, build receives null.
            Captcha.getInstance().init(builder.build(activityRef?.get())).validate()
        }
    }

    private fun authPhoneDelegate(phone: String, code: String) {
        authPhone(phone, code)
    }

    /**
     * On server success, clearPhoneVerify drops the phone flag and re-dispatches. On failure, a
     * toast is shown and FAIL is reported.
     */
    fun authPhone(phone: String, code: String){
        RequestManager.getInstance(this)
            .verifyPhone(
                UserManager.getInstance().getUid(),
                phone,
                code,
                ResultCallbacks({
                    clearPhoneVerify()
                }, {
                    ToastUtils2.postShortFormat("验证失败，请重新验证!")
                    callback.invoke(ResultType.FAIL, null)
                })
            )
    }

    fun getCallback(): (type: ResultType, data: Any?) -> Unit {
        return callback
    }

    /**
     * Replaces any callback already on the shared YiDunAuthUtil instance before starting quick
     * login. A result and token that are both non-empty go to authPhone. Otherwise the UI gets
     * PHONE.
     */
    fun checkPhone() {
        YiDunAuthUtil.getInstance().callback = { result, token ->
            if (result.isNotEmpty() && token.isNotEmpty()) {
                authPhoneDelegate(result, token)
            } else {
                sendPhoneResult("", "")
            }
        }
        YiDunAuthUtil.getInstance().startLogin()
    }

    /**
     * Both arguments are ignored. Only PHONE with null data is sent.
     */
    private fun sendPhoneResult(phone: String, code: String) {
        callback.invoke(ResultType.PHONE, null)
    }

    /**
     * The order decides the next step: binding, then captcha, then phone, then withdrawal. For
     * example, bind_wx=true, is_verify_captcha=false and is_verify_phone=true yield PERMISSION.
     */
    fun dispatchData(data: StepTxData?) {
        // Null is ignored, and the previous stepData is kept.
        if (data == null) return
        stepData = data
        if (!data.bind_wx) {
            callback.invoke(ResultType.BIND, data)
        } else if (data.is_verify_captcha) {
            startCaptcha()
        } else if (data.is_verify_phone) {
            callback.invoke(ResultType.PERMISSION, null)
        } else {
            withdraw(data)
        }
    }

    /**
     * Used only through delegation from the Activity constructor.
     */
    private constructor()

    constructor(activity: Activity) : this() {
        activityRef = WeakReference(activity)
        activityRef?.get()?.let {
            YiDunAuthUtil.getInstance().initQuickLogin(it)
            authHelper = BindWxPresenter(it, this)
        }
    }

    private var captchaListener: CaptchaListener? = null

    /**
     * Called when WeChat binding fails.
     */
    override fun onFailure(msg: String?) {
        ToastUtils2.postShortFormat("绑定失败，请稍后再试！")
        callback.invoke(ResultType.FAIL, null)
    }

    /**
     * Marks WeChat as bound and re-enters the chain, which continues with the captcha or phone
     * checks. Nothing happens if no data was dispatched.
     */
    override fun onSuccess(bean: WechatBean?) {
        if (stepData != null) {
            UmengReporter.getInstance().reportEvent(AppConfig.appContext, "signpopup-alipay-success")
            stepData?.let { it.bind_wx = true }
            dispatchData(stepData)
        }
    }

    /**
     * Sets the authorizing flag, then starts the WeChat login, whose result arrives in onSuccess
     * or onFailure.
     */
    fun resetVerification() {
        AppConfig.setAuthorizing(true)
        authHelper?.startWechatLogin("1078")
    }

    /**
     * If the server says the captcha attempts are used up, FAIL is reported and the captcha is
     * torn down, with any exception from destroy caught. Any text the server returns is shown
     * either way.
     */
    fun reportYiDunVerifyError() {
        RequestManager.getInstance(this)
            .reportVerifyError(
                UserManager.getInstance().getUid(),
                ResultCallbacks({ data: YiDunVerifyErrorBean? ->
                    data?.let {
                        if (it.isCaptchaVerifyOut()) {
                            callback.invoke(ResultType.FAIL, null)
                            try {
                                // Destroying the shared Captcha instance stops the widget from
                                // continuing after failure.
                                Captcha.getInstance().destroy()
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }

                        val text = it.captchaVerifyOutText
                        if (!text.isNullOrEmpty()) {
                            ToastUtils2.showLongFormat(text)
                        }
                    }
                }, { e: RequestFailModel ->
                    ToastUtils2.postShortFormat(e.errMsg)
                })
            )
    }

    /**
     * Clears the phone flag so the next dispatch moves on to withdrawal.
     */
    fun clearPhoneVerify() {
        if (stepData!=null){
            stepData?.is_verify_phone = false
            dispatchData(stepData)
        }
    }

    /**
     * Forwards the WeChat authorization code to be exchanged for a token. On success, onSuccess
     * continues the chain.
     */
    fun submitCode(code: String) {
        authHelper?.requestAccessToken(code)
    }

    /**
     * The captcha flag is cleared only when the response is non-null and isResult() is true. An
     * error or a false result shows a toast and reports FAIL.
     */
    fun verifyCaptcha(validate: String, captcha_id: String){
        RequestManager.getInstance(this)
            .verifyCaptcha(UserManager.getInstance().getUid(),
                validate,
                captcha_id,
                ResultCallbacks({ data: YiDunVerifyBean? ->
                    if (data != null && data.isResult()) {
                        if (stepData!=null){
                            stepData?.is_verify_captcha = false
                            dispatchData(stepData)
                        }
                    } else {
                        ToastUtils2.showLongFormat("验证失败，请重新验证!")
                        callback.invoke(ResultType.FAIL, null)
                    }
                }, {
                    ToastUtils2.showLongFormat("验证失败，请重新验证!")
                    callback.invoke(ResultType.FAIL, null)
                }))
    }
    /**
     * Replaces the receiver of all step results.
     */
    fun setCallback(newCallback: ((type: ResultType, data: Any?) -> Unit)) {
        callback = newCallback
    }

    /**
     * Sends amount, ids, type and pay type as strings together with the fixed "2" argument.
     * Success passes the StepWithdrawResult to the callback as WITHDRAW. A request failure toasts
     * the server message and reports FAIL.
     */
    fun withdraw(data: StepTxData?){
        RequestManager.getInstance(this)
            .withdraw(
                UserManager.getInstance().getUid(),
                data?.money.toString(),
                data?.withdraw_id.toString(),
                data?.type ?: "",
                "2",
                data?.pay_type.toString(),
                ResultCallbacks(
                    { data: StepWithdrawResult? ->
                        callback.invoke(ResultType.WITHDRAW, data)
                    },
                    { e: RequestFailModel ->
                        ToastUtils2.postShortFormat(e.errMsg)
                        callback.invoke(ResultType.FAIL, null)
                    })
            )
    }
}
