/*
 * Connects the withdrawal screen to its presenters and to the NetEase YiDun captcha and
 * phone-login tools, and hands every result back to the UI as LiveData. initPresenters must run
 * first: it registers the view model on EventBus, builds the three presenters and prefetches the
 * mobile number, and until then submitWithdraw, sendPayType, submitWechatAuth and cancelPhoneAuth
 * do nothing because their presenters are null. The presenters then call back through the
 * WithdrawView, ResultListener and ValueCallback2 methods, which post to the LiveData fields. The
 * captcha flow sends its validate token back to TaskDispatcher, and the phone flow asks for
 * permission before running a one-click login.
 */
package com.common.withdraw.tixian

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.util.YiDunAuthUtil
import com.quateto.mvvm.model.RequestFailModel
import com.zzxy.httplibrary.RetrofitManager
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.NetworkParams
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.auth.fragment.MessageAuthFragment
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlipayAuthPresenter
import unnamed.ApiService2
import unnamed.LogUtil
import unnamed.ResultListener
import unnamed.TaskDispatcher
import unnamed.ValueCallback2
import unnamed.WithdrawView
import unnamed.WxBindPresenter

open class WithdrawTwoBaseViewModel : BaseViewModel(), WithdrawView, ResultListener, ValueCallback2<Any> {

    /**
     * Built on the first startCaptchaVerify call and reused after that, so the captchaId it
     * forwards to dispatchLog is always the one from that first call.
     */
    private var captchaListener: CaptchaListener? = null
    private var phoneAuthHelper: AlipayAuthPresenter? = null
    private var dismissListener: DismissListener? = null

    private var withdrawPresenter: TaskDispatcher? = null
    private var payPresenter: WxBindPresenter? = null
    private val tag = "WithdrawViewModel"
    /**
     * Receives showError message strings and the WechatBean from onBindSuccess, so observers must
     * check the type.
     */
    private val verifyLiveData = MutableLiveData<Any>()
    /**
     * Holds either a String from onMessage or the Int 200 from onFinish2.
     */
    private val messageLiveData = MutableLiveData<Any>()
    /**
     * Receives a RequestFailModel from onFailure and also the success payload from onSuccess, so
     * observers of this LiveData see both outcomes.
     */
    private val errorLiveData = MutableLiveData<Any>()
    private val permissionsLiveData = MutableLiveData<List<String>>()
    private val withdrawLiveData = MutableLiveData<Any>()


    /**
     * The default code for the phone permission request; subclasses can change it by overriding
     * getRequestCode.
     */
    private var requestCode = 1000

    override fun onCleared() {
        super.onCleared()
        // Pairs with the registration in initPresenters.
        EventBus.getDefault().unregister(this)
    }


    // 根据类型提交提现请求
    fun submitWithdraw(money: String, withdrawId: String, type: String, prepay: String, payType: String) {
        withdrawPresenter?.dispatchEvent(money, withdrawId, type, prepay, payType)
    }

    fun getWithdrawLiveData(): MutableLiveData<Any> {
        return withdrawLiveData
    }

    /**
     * 启动 消息通知 页面
     */
    open fun navigateMessageAuth(activity: Activity) {
        Log.e("xiaoming", "开启了界面-red--")
        // Because this@... resolves to the runtime class, the "position" argument carries the
        // subclass's simple name, not the base class's name.
        BaseReplaceFragmentActivity.replace(
            MessageAuthFragment().apply { arguments = Bundle().apply { putString("position", this@WithdrawTwoBaseViewModel::class.java.simpleName) } },
            activity
        )
    }

    // 根据用户提现的类型发送参数
    fun sendPayType(payType: Int) {
        payPresenter?.requestAuth(payType.toString())
    }

    fun getDismissListener(): DismissListener? {
        return dismissListener
    }

    // 提交授权码
    fun submitWechatAuth(token: String, accessToken: String) {
        withdrawPresenter?.dispatchStat(token, accessToken)
    }

    override fun onFailure(msg: String?, code: Int) {
        val model = RequestFailModel()
        model.errCode = code
        model.errMsg = msg!!
        errorLiveData.value = model
    }

    override fun showError(msg: String?) {
        verifyLiveData.value = msg!!
    }

    fun initPresenters(activity: Activity) {
        // The check lets initPresenters run more than once, since EventBus throws when the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        payPresenter = WxBindPresenter(activity, this)
        phoneAuthHelper = AlipayAuthPresenter(activity, this)
        withdrawPresenter = TaskDispatcher(activity, this)
        // The prefetch callback opens the message auth page, so calling initPresenters can start
        // navigation.
        initYiDunAuth(activity)
    }

    override fun onBindSuccess(bean: WechatBean?) {
        verifyLiveData.value = bean!!
    }



    /**
     * 开始验证 防作弊
     *
     * @param activity 页面
     */
    fun startCaptchaVerify(activity: Activity, captchaId: String, mode: String) {
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    LogUtil.logDebug(tag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtil.logDebug(
                        tag, "YiDunVerify result = $result validate = $validate msg = $msg"
                    )
                    // An empty validate token counts as a failed check, and the presenter's logs
                    // are flushed in place of sending a token.
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtil.logDebug(tag, "YiDunVerify 验证成功 ")
                        withdrawPresenter?.dispatchLog(validate, captchaId)
                    } else {
                        LogUtil.logDebug(tag, "YiDunVerify 验证失败 ")
                        withdrawPresenter?.flushLogs()
                    }
                }


                override fun onClose(closeType: Captcha.CloseType) {
                    // A close by the user or by the loading tip tells dismissListener; a close
                    // after a successful check only logs.
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        dismissListener?.onDismiss();
                        LogUtil.logDebug(tag, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        LogUtil.logDebug(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        LogUtil.logDebug(tag, "YiDunVerify onClose loading关闭")
                        dismissListener?.onDismiss()
                    }
                }

                override fun onError(errorCode: Int, msg: String?) {
                    LogUtil.logDebug(tag, "YiDunVerify code = $errorCode msg = $msg")
                }
            }
        }
        // With an empty captchaId no captcha is shown and no callback fires.
        if (!TextUtils.isEmpty(captchaId)) {
            // Only a mode string equal to the MODE_CAPTCHA name picks the visible captcha. Any
            // other value, including an empty string, falls back to the no-sense mode.
            val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == mode
            LogUtil.logDebug(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            val captcha = Captcha.getInstance()
            val configuration = CaptchaConfiguration.Builder()
                    .captchaId(captchaId) //验证组件id
                    .size("small") //小图
                    .mode(// 智能无感知模式
                        if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                    )
                    .listener(captchaListener) //回调接口
                    .timeout(10000) //验证超时时间
                    .debug(AppConfig.isDebug()) //false：线上模式，true：测试模式
                    .build(activity)
            val init = captcha.init(configuration)
            init.validate()
        }
    }

    fun getWithdrawPresenter(): TaskDispatcher? {
        return withdrawPresenter
    }

    fun setDismissListener(dismissListener: DismissListener) {
        this.dismissListener = dismissListener
    }

    fun getVerifyLiveData(): MutableLiveData<Any> {
        return verifyLiveData
    }

    override fun onMessage(msg: String?) {
        messageLiveData.value = msg!!
    }

    fun getErrorLiveData(): MutableLiveData<Any> {
        return errorLiveData
    }

    override fun onFinish2() {
        messageLiveData.value = 200
    }


    fun initYiDunAuth(activity: Activity) {
        YiDunAuthUtil.getInstance().prefetchMobileNumber(activity) {
            navigateMessageAuth(activity)
        }
    }

    fun getPermissionsLiveData(): MutableLiveData<List<String>> {
        return permissionsLiveData
    }

    override fun onSuccess(data: Any?, action: Int) {
        // The action code is copied into WithdrawResult.status before posting, so observers can
        // tell which request produced the result.
        if (data is WithdrawResult) {
            data.status = action
        }
        errorLiveData.value = data!!
    }

    open fun getRequestCode(): Int {
        return requestCode
    }

    /**
     * 获取 messageLiveData
     */
    fun getMessageLiveData() = messageLiveData

    /**
     * 取消授权
     */
    fun cancelPhoneAuth() {
        phoneAuthHelper?.cancelAuth()
    }

    fun getPayPresenter() = payPresenter

    /** 支付宝授权: the signed auth string from AliPay/authStr, then the Alipay app. */
    fun startPayAuth() {
        // The authorizing flag is set before the network call, and this method never clears it.
        AppConfig.setAuthorizing(true)
        // On success the signed auth string is passed to the AlipayAuthPresenter; on failure the
        // error message goes out through onMessage to messageLiveData.
        RequestManager.getInstance(this).request(RetrofitManager.getInstance().create(ApiService2::class.java)
            .getAliPayAuthStr(NetworkParams.makeHeader(true, false), NetworkParams.getPostData()),
            ResultCallbacks({ phoneAuthHelper?.startAuth(it) }) { onMessage(it.errMsg) })
    }

    /**
     * 授权
     */
    fun requestPhonePermission(activity: Activity) {
        val permissionList = ArrayList<String>()
        // READ_PHONE_NUMBERS is used from Android 11 (API 30) up, and READ_PHONE_STATE on older
        // versions.
        val phonePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        try {
            // If the check throws, the list stays empty and the code goes straight on to the login
            // branch.
            if (ContextCompat.checkSelfPermission(activity, phonePermission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(phonePermission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (permissionList.size != 0) {
            Log.e("xiaoming", "请求授权:----$activity")
            // The permission result comes back to the activity under getRequestCode(), which is
            // 1000 unless a subclass overrides it.
            activity.requestPermissions(permissionList.toTypedArray(), getRequestCode())
        } else {
            Log.e("xiaoming", "不需要授权-1009")
            YiDunAuthUtil.getInstance().login { token, operatorType ->
                val permission = ArrayList<String>()
                // The list is either [token, operatorType] or empty. An empty list tells observers
                // the login gave no usable token.
                if (token.isNotEmpty() && operatorType.isNotEmpty()) {
                    permission.add(token)
                    permission.add(operatorType)
                    permissionsLiveData.value = permission
                } else {
                    permissionsLiveData.value = permission
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onBindWxEvent(event: BindWXEvent?) {
    }

    /**
     * Called when the captcha is closed by the user or by its loading tip.
     */
    fun interface DismissListener {
        fun onDismiss()
    }
}
