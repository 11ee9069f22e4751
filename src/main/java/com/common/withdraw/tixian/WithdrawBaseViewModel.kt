/*
 * Runs a withdrawal request through its checks before submitting it to the server. An entry method
 * first checks that the chosen pay type is bound and starts the binding flow if not.
 * dispatchTxInfo then either submits a prepay or asks for captcha or phone verification. Each
 * successful step clears a flag on the shared txInfoBean and re-enters the same entry method,
 * chosen by withdrawType, until the request is submitted. Results go out through several LiveData
 * fields and an integer-coded callback. init must be called before the flows need an Activity, and
 * clear must be called to unregister from EventBus.
 */
package com.common.withdraw.tixian

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.common.withdraw.util.YiDunAuthUtil
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.network.NetworkParams
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.utils.JsonUtils
import com.garrilix.common.utils.ToastUtils2
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.auth.fragment.MessageAuthFragment
import com.lxj.xpopup.XPopup
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import com.zzxy.httplibrary.RetrofitManager

import java.lang.ref.WeakReference

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AlipayAuthPresenter
import unnamed.ApiService2
import unnamed.LogUtil
import unnamed.NetworkUtils
import unnamed.ResultListener
import unnamed.UserManager
import unnamed.WithdrawView
import unnamed.WxBindPresenter

/**
 * Implements WithdrawView and ResultListener so the two presenters built in init can report
 * binding results back through onFinish2, onBindSuccess, onMessage and showError.
 */
open class WithdrawBaseViewModel : BaseViewModel(), WithdrawView, ResultListener {
    /**
     * When true, an unbound pay type is only published to payTypeLiveData. When false, the binding
     * flow is started here instead.
     */
    private var liveDataMode: Boolean = false

    /**
     * Set to 0 by verifyAndWithdraw and to 1 by verifyAndWithdrawBySelectType. Every resume point
     * reads it to re-enter the same path.
     */
    private var withdrawType: Int = 0

    /**
     * Stored by both entry methods and read only through getVerifyType.
     */
    private var verifyType: Int = 0

    private var phoneAuthHelper: AlipayAuthPresenter? = null

    /**
     * While true, verifyAndWithdrawBySelectType shows the pay-type dialog instead of checking
     * binding. The dialog clears it once a nonzero type is picked.
     */
    private var payTypeSelectPending: Boolean = false

    /**
     * The withdrawal being processed. Its verifyCaptcha, verifyPhone, bindWx, bindZfb and prepay
     * fields are changed as steps pass, so the next dispatch moves to the following step.
     */
    private var txInfoBean: WithdrawInfoBean? = null

    /**
     * Created on the first startYiDunVerify call and reused on later calls.
     */
    private var captchaListener: CaptchaListener? = null

    private var popupHelper: WxBindPresenter? = null

    private val logTag = "xiaoming"

    /**
     * Codes sent in this class: 0 on failure or cancel, 5 after an Alipay bind, 6 after a WeChat
     * bind, 7 after the captcha passes, 8 after phone verification passes and 9 when a non-prepay
     * submit succeeds.
     */
    private var callback: (Int, Any?) -> Unit = { _, _ ->

    }

    /**
     * Receives the pay type (1 or 2) that still needs binding.
     */
    private val payTypeLiveData = MutableLiveData<Int>()

    /**
     * Set true when dispatchTxInfo finds that captcha verification is required.
     */
    private val reVerifyLiveData = MutableLiveData<Boolean>()

    /**
     * Set true when dispatchTxInfo finds that phone verification is required.
     */
    private val retryLiveData = MutableLiveData<Boolean>()

    /**
     * Receives the submitted bean, with its tips filled from the server result.
     */
    private val txInfoLiveData = MutableLiveData<WithdrawInfoBean>()

    /**
     * Receives the bean's pay type after a binding succeeds.
     */
    private val payTypeIdLiveData = MutableLiveData<Int>()

    /**
     * Set false when the submit request fails.
     */
    private val resultLiveData = MutableLiveData<Boolean>()

    /**
     * Set true when a prepay submit succeeds but isNeedWithdrawVideo is true, which stops the
     * flow.
     */
    private val errorLiveData = MutableLiveData<Boolean>()

    // 发起短信认证的页面，认证结果回来时据此判断是否继续提现
    private var authPosition: String = ""

    /**
     * A strong reference used for dialogs, network checks and fragment replacement. clear sets it
     * to null, but activityRef is kept.
     */
    private var activity: Activity? = null

    /**
     * Used for the captcha configuration and the presenters. Its get may return null once the
     * Activity is gone.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * If txInfoBean has no captchaId, this only sets the authorizing flag and shows nothing. The
     * listener sends a non-empty validate token to yiDunVerify for a server check, and sends an
     * empty one to reportYiDunVerifyError.
     */
    fun startYiDunVerify() {
        AppConfig.setAuthorizing(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {

                override fun onReady() {
                    LogUtil.logDebug(
                        logTag,
                        "YiDunVerify onReady"
                    )
                }

                /**
                 * 验证结果
                 *
                 * @param validate 二次校验数据，如果为空，表示验证不通过
                 */
                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtil.logDebug(
                        logTag,
                        "YiDunVerify result = $result validate = $validate msg = $msg"
                    )
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtil.logDebug(logTag, "YiDunVerify 验证成功 ")
                        // A missing captchaId is sent to the server as an empty string.
                        yiDunVerify(validate, txInfoBean?.captchaId ?: "")
                    } else {
                        LogUtil.logDebug(logTag, "YiDunVerify 验证失败 ")
                        reportYiDunVerifyError()
                    }
                }

                /**
                 * 验证码关闭回调，此回调中会告知关闭类型
                 *
                 */
                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> {
                            LogUtil.logDebug(
                                logTag,
                                "YiDunVerify onClose 用户关闭验证码 "
                            )
                            // Closing by the user is reported as failure so the caller can reset
                            // its state.
                            callback.invoke(0, null)
                        }

                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            LogUtil.logDebug(
                                logTag,
                                "YiDunVerify onClose 校验通过，流程自动关闭 "
                            )
                        }

                        Captcha.CloseType.TIP_CLOSE -> {
                            LogUtil.logDebug(logTag, "YiDunVerify onClose loading关闭")
                        }

                        else -> {
                        }
                    }
                }

                /**
                 * 验证码错误回调
                 *
                 * @param code 错误码
                 * @param msg 错误信息
                 */
                override fun onError(code: Int, msg: String) {
                    LogUtil.logDebug(logTag, "YiDunVerify code = $code msg = $msg")
                }
            }
        }

        if (!TextUtils.isEmpty(txInfoBean?.captchaId)) {
            val captchaId = txInfoBean?.captchaId ?: ""
            // Any verifyMode other than the MODE_CAPTCHA enum's string, including null, selects
            // the no-sense mode.
            val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == txInfoBean?.verifyMode
            LogUtil.logDebug(logTag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            // The configuration is built with activityRef's current value, which is null if the
            // Activity has already been collected.
            val configuration = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                //设置监听
                .listener(captchaListener)
                //设置超时时间
                .timeout(10000)
                .debug(AppConfig.isDebug())
                .build(activityRef?.get())

            //初始化验证码并开始验证
            Captcha.getInstance().init(configuration).validate()
        }
    }

    /**
     * The class's simple name is passed here. onBindWxEvent later compares that same name with the
     * event position.
     */
    fun showPhoneVerifyPopup() {
        AppConfig.setAuthorizing(true)
        popupHelper?.requestAuth(javaClass.simpleName)
    }

    /**
     * Does nothing once clear has dropped the Activity. A pick of 0 is ignored and leaves the
     * pending flag set.
     */
    private fun showPayTypeSelectDialog(money: Double) {
        activity?.let {
            val selectPayDialog = XPopup.Builder(it)
            val popup = WithdrawSelectPayTypeDialog(it, money) payType@{ payType ->
                if (payType == 0) {
                    return@payType
                }
                txInfoBean?.payType = payType
                setPayTypeSelectPending(false)
                // For example, picking 2 while bindZfb is false publishes 2 to payTypeLiveData,
                // whatever liveDataMode is. A null bean counts as bound here.
                if (payType == 2 && !(txInfoBean?.bindZfb ?: true)) {
                    getPayTypeLiveData().value = payType
                    return@payType
                }
                if (payType == 1 && !(txInfoBean?.bindWx ?: true)) {
                    getPayTypeLiveData().value = payType
                    return@payType
                }
                // With the pending flag cleared, this re-entry runs the binding check and dispatch
                // for the picked type.
                verifyAndWithdrawBySelectType(txInfoBean)
            }
            selectPayDialog.asCustom(popup)
            popup.show()
        }
    }

    private fun startPhoneAuthFlow(userName: String, token: String) {
        yiDunPhoneAuth(userName, token)
    }

    /**
     * Order of priority: a prepay of 1 is submitted at once, then captcha, then phone, then the
     * final submit. For example, with prepay 2, verifyCaptcha false and verifyPhone true, only
     * retryLiveData fires.
     */
    private fun dispatchTxInfo(txData: WithdrawInfoBean) {
        if (txData.prepay == 1) {
            withDraw(txData)
            return
        }
        if (txData.verifyCaptcha) {
            reVerifyLiveData.value = true
            return
        }
        if (txData.verifyPhone) {
            retryLiveData.value = true
            return
        }
        withDraw(txData)
    }

    /**
     * Does nothing when offline. authPosition is set before the SMS fragment opens, so that
     * onUserVerityEvent resumes only this class's flow.
     */
    private fun onVerifyPhoneFail(userName: String, token: String) {
        Log.e(logTag, "onVerifyPhoneFail---")
        if (NetworkUtils.isNetworkAvailable(activity)) {
            authPosition = javaClass.simpleName
            val bundle = Bundle()
            bundle.putInt("position", 0)
            activity?.let { BaseReplaceFragmentActivity.replace(MessageAuthFragment().apply { arguments = bundle }, it) }
        }
    }

    /**
     * Registration is guarded so that calling init again does not register twice. The presenters
     * are created only if the Activity is still reachable.
     */
    fun init(activity: Activity) {
        this.activity = activity
        this.activityRef = WeakReference(activity)
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        activityRef?.get()?.let { curActivity ->
            YiDunAuthUtil.getInstance().prefetchMobileNumber(curActivity) {
            }
            popupHelper = WxBindPresenter(curActivity, this)
            phoneAuthHelper = AlipayAuthPresenter(curActivity, this)
        }
    }

    /**
     * Asks the server to confirm the phone token. Success resumes through continueWithdraw.
     * Failure shows a toast and sends callback 0.
     */
    fun yiDunPhoneAuth(userName: String, token: String) {
        RequestManager.getInstance(this)
            .verifyPhone(UserManager.getInstance().uid, userName, token,
                ResultCallbacks({
                    //验证成功
                    continueWithdraw()
                }) {
                    //验证失败
                    ToastUtils2.showLongFormat("验证失败，请重新验证!")
                    callback.invoke(0, null)
                })
    }

    /**
     * Only when both returned strings are non-empty is the server check run. Otherwise the flow
     * falls back to the SMS verification page.
     */
    fun yiDunVerifyPhone() {
        YiDunAuthUtil.getInstance().login { s: String, s2: String ->
            if (s.isNotEmpty() && s2.isNotEmpty()) {
                startPhoneAuthFlow(s, s2)
            } else {
                onVerifyPhoneFail("", "")
            }
        }
    }

    /**
     * The server decides whether the captcha attempts are used up. If so, callback 0 is sent and
     * the captcha is destroyed. The returned text is shown whenever it is non-empty, whether or
     * not attempts are used up.
     */
    fun reportYiDunVerifyError() {
        RequestManager.getInstance(this)
            .reportVerifyError(UserManager.getInstance().uid,
                com.garrilix.common.network.ResultCallbacks({ result ->
                    result?.let {
                        if (it.isCaptchaVerifyOut()) {
                            callback.invoke(0, null)
                            try {
                                // Wrapped so that an exception here still lets the text toast
                                // below run.
                                Captcha.getInstance().destroy()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (!it.getCaptchaVerifyOutText().isNullOrEmpty()) {
                            ToastUtils2.showLongFormat(it.getCaptchaVerifyOutText())
                        }
                    }
                }, {
                    ToastUtils2.showShort(it.errMsg)
                }))
    }

    /**
     * withdrawType is set before the null check, so even a null call changes which path later
     * resumes. Pay types other than 1 and 2 skip the binding check.
     */
    fun verifyAndWithdraw(txInfo: WithdrawInfoBean?, verifyType: Int = 0) {
        withdrawType = 0
        this.verifyType = verifyType
        if (txInfo == null) {
            return
        }
        txInfoBean = txInfo
        when (txInfo.payType) {
            1 -> {
                if (!txInfo.bindWx) {
                    //未绑定微信
                    if (liveDataMode) {
                        getPayTypeLiveData().value = txInfo.payType
                    } else {
                        showPhoneVerifyPopup()
                    }
                    return
                }
            }
            2 -> {
                if (!txInfo.bindZfb) {
                    //未绑定支付宝
                    if (liveDataMode) {
                        getPayTypeLiveData().value = txInfo.payType
                    } else {
                        startPhoneAuthHelper()
                    }
                    return
                }
            }
        }
        dispatchTxInfo(txInfo)
    }

    /**
     * Same as verifyAndWithdraw, except that a pending pay-type selection is resolved through the
     * dialog first.
     */
    fun verifyAndWithdrawBySelectType(txInfo: WithdrawInfoBean?, verifyType: Int = 0) {
        withdrawType = 1
        this.verifyType = verifyType
        Log.e(logTag, "txInfoBean:" + JsonUtils.toJson(txInfo))
        if (txInfo == null) {
            return
        }
        txInfoBean = txInfo
        if (payTypeSelectPending) {
            showPayTypeSelectDialog(txInfo.money.toDouble())
            return
        }
        when (txInfo.payType) {
            1 -> {
                if (!txInfo.bindWx) {
                    //未绑定微信
                    if (liveDataMode) {
                        getPayTypeLiveData().value = txInfo.payType
                    } else {
                        showPhoneVerifyPopup()
                    }
                    return
                }
            }
            2 -> {
                if (!txInfo.bindZfb) {
                    if (liveDataMode) {
                        getPayTypeLiveData().value = txInfo.payType
                    } else {
                        startPhoneAuthHelper()
                    }
                    return
                }
            }
        }
        dispatchTxInfo(txInfo)
    }

    /**
     * Fetches an auth string from the server and hands it to phoneAuthHelper. A request failure
     * goes to onMessage, which shows a fixed toast and sends callback 0.
     */
    fun startPhoneAuthHelper() {
        AppConfig.setAuthorizing(true)
        RequestManager.getInstance(this).request(RetrofitManager.getInstance().create(ApiService2::class.java)
            .getAliPayAuthStr(NetworkParams.makeHeader(true, false), NetworkParams.getPostData()),
            ResultCallbacks({ phoneAuthHelper?.startAuth(it) }) { onMessage(it.errMsg) })
    }

    /**
     * On success with prepay 1, the flow re-enters instead of finishing. Because prepay is then 2,
     * the next dispatch goes on to the captcha and phone checks.
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun withDraw(txInfo: WithdrawInfoBean?) {
        //提交提现
        RequestManager.getInstance(this)
            .submitWithdraw(
                txInfo?.withdrawId,
                txInfo?.money.toString(), txInfo?.prepay.toString(),
                txInfo?.type ?: "",
                txInfo?.payType.toString(),
                ResultCallbacks({ result ->
                    if (txInfo?.prepay == 1) {
                        //提前支付：请求成功后标记为2，再重新走校验流程
                        txInfoBean?.prepay = 2
                        // Reads the flag from the argument but marks prepay on txInfoBean. These
                        // are the same object when called through dispatchTxInfo.
                        if (txInfo?.isNeedWithdrawVideo == true) {
                            getErrorLiveData().value = true
                        } else {
                            if (getWithdrawType() == 0) {
                                verifyAndWithdraw(txInfoBean)
                            } else {
                                verifyAndWithdrawBySelectType(txInfoBean)
                            }
                        }
                        return@ResultCallbacks
                    }

                    // Reached only for non-prepay submits, meaning the withdrawal itself was
                    // accepted.
                    callback.invoke(9, null)

                    result?.setTxType(txInfo?.payType ?: 1)
                    // tips takes the result's second tips field and answerTips takes the first.
                    // Both become empty when the result is null.
                    txInfo?.tips = result?.getWithdraw_tips2() ?: ""
                    txInfo?.answerTips = result?.getWithdraw_tips() ?: ""

                    getTxInfoLiveData().value = txInfo!!
                }) {
                    ToastUtils2.showShort(it.errMsg)
                    getResultLiveData().value = false
                    callback.invoke(0, null)
                }
            )
    }

    /**
     * Only a result whose isResult is true clears verifyCaptcha and resumes, always through
     * verifyAndWithdraw, whatever withdrawType is. If txInfoBean is null, the success path sends
     * no callback at all.
     */
    fun yiDunVerify(token: String, captchaId: String) {
        RequestManager.getInstance(this)
            .verifyCaptcha(UserManager.getInstance().uid, token, captchaId,
                ResultCallbacks({
                    //验证成功
                    if (it != null && it.isResult()) {
                        if (getTxInfoBean() != null) {
                            getTxInfoBean()?.verifyCaptcha = false
                            callback.invoke(7, null)
                            verifyAndWithdraw(getTxInfoBean())
                        }
                    } else {
                        ToastUtils2.showLongFormat("验证失败，请重新验证!")
                        callback.invoke(0, null)
                    }
                }) {
                    ToastUtils2.showLongFormat("验证失败，请重新验证!")
                    callback.invoke(0, null)
                })
    }

    /**
     * Clears verifyPhone so the next dispatch skips phone verification. Nothing happens when there
     * is no current bean.
     */
    fun continueWithdraw() {
        txInfoBean?.also {
            it.verifyPhone = false
            callback.invoke(8, null)
            if (withdrawType == 0) {
                verifyAndWithdraw(txInfoBean)
            } else {
                verifyAndWithdrawBySelectType(txInfoBean)
            }
        }
    }

    /**
     * The message is ignored, and a fixed binding-failure toast is shown.
     */
    override fun onMessage(message: String?) {
        ToastUtils2.showShort("绑定失败，请稍后再试！")
        callback.invoke(0, null)
    }

    /**
     * Callback 5 is sent even when there is no bean. The bean is then marked as Alipay-bound and
     * the flow resumes, without checking that its pay type was 2.
     */
    override fun onFinish2() {
        callback.invoke(5, null)
        txInfoBean?.also {
            it.bindZfb = true
            payTypeIdLiveData.value = txInfoBean?.payType
            if (withdrawType == 0) {
                verifyAndWithdraw(txInfoBean)
            } else {
                verifyAndWithdrawBySelectType(txInfoBean)
            }
        }
    }

    /**
     * The bean is always marked as WeChat-bound. The flow resumes only when popupHelper's
     * bindStatus is 0.
     */
    override fun onBindSuccess(response: WechatBean?) {
        callback.invoke(6, null)
        txInfoBean?.also {
            it.bindWx = true
            payTypeIdLiveData.value = txInfoBean?.payType
            if (popupHelper?.bindStatus == 0) {
                if (withdrawType == 0) {
                    verifyAndWithdraw(txInfoBean)
                } else {
                    verifyAndWithdrawBySelectType(txInfoBean)
                }
            }
        }
    }

    override fun showError(message: String?) {
        ToastUtils2.showShort("绑定失败，请稍后再试！")
        callback.invoke(0, null)
    }

    /**
     * Resumes only when authPosition equals this class's simple name, as set by onVerifyPhoneFail.
     * authPosition is not reset afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        Log.e(logTag, "成功--authPosition:" + authPosition)
        if (event != null && authPosition == javaClass.simpleName) {
            continueWithdraw()
        }
    }

    /**
     * Acts only on a non-empty code whose position matches this class's simple name. The code is
     * passed to popupHelper to fetch an access token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        Log.e(logTag, "绑定微信成功--simpleName:${javaClass.simpleName}")
        if (!TextUtils.isEmpty(event?.code) && event?.position == javaClass.simpleName) {
            popupHelper?.fetchAccessToken(event?.code)
        }
    }

    /**
     * Unregisters from EventBus and drops the strong Activity reference. activityRef and the
     * presenters are left in place.
     */
    open fun clear() {
        Log.e(logTag, "eventbus-unregister:${javaClass.simpleName}")
        EventBus.getDefault().unregister(this)
        this@WithdrawBaseViewModel.activity = null
    }

    /**
     * Set to true before calling verifyAndWithdrawBySelectType to make the pay-type dialog appear.
     */
    fun setPayTypeSelectPending(value: Boolean) {
        this.payTypeSelectPending = value
    }


    fun getPayTypeLiveData(): MutableLiveData<Int> {
        return payTypeLiveData
    }

    fun getTxInfoLiveData(): MutableLiveData<WithdrawInfoBean> {
        return txInfoLiveData
    }

    fun getResultLiveData(): MutableLiveData<Boolean> {
        return resultLiveData
    }

    fun getReVerifyLiveData(): MutableLiveData<Boolean> {
        return reVerifyLiveData
    }

    fun getRetryLiveData(): MutableLiveData<Boolean> {
        return retryLiveData
    }

    fun getErrorLiveData(): MutableLiveData<Boolean> {
        return errorLiveData
    }

    fun getCallback(): (Int, Any?) -> Unit {
        return callback
    }

    /**
     * Replaces the single listener. The previous one is no longer called.
     */
    fun setCallback(callback: ((Int, Any?) -> Unit)) {
        this.callback = callback
    }

    /**
     * Read at every binding check, so it should be set before either entry method runs.
     */
    fun setLiveDataMode(liveDataMode: Boolean) {
        this.liveDataMode = liveDataMode
    }

    fun getVerifyType(): Int {
        return verifyType
    }

    fun getWithdrawType(): Int {
        return withdrawType
    }

    /**
     * Returns null after clear.
     */
    fun getActivity(): Activity? {
        return activity
    }

    fun getTxInfoBean(): WithdrawInfoBean? {
        return txInfoBean
    }
}
