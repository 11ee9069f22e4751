/*
 * Lets the user sign in with WeChat or Alipay, or skip, and then sends them to HomeActivity. A
 * WeChat login starts in BindWxPresenter, its auth code returns as an EventBus BindWXEvent, and
 * the outcome arrives in onSuccess or onFailure. Alipay outcomes arrive in dismissLoading or
 * showMessage. For RTA target users, an Alipay login triggers a target withdraw request, and its
 * LiveData result also leads home. Results can arrive while the page is in the background, so
 * success paths set a pending flag that onResume consumes.
 */
package com.garrilix.walk.home.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.os.bundleOf

import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.common.UrlConstants
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.EventConstants
import com.garrilix.common.utils.LookupKeys
import com.garrilix.common.utils.ToastUtils2
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ActivityLoginBinding
import com.garrilix.walk.home.model.LoginViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AlipayLoginCallback
import unnamed.AppConfigManager
import unnamed.BindWxPresenter
import unnamed.KvStore
import unnamed.StatusBarHelper2
import unnamed.UmengReporter
import unnamed.WechatLoginCallback
import unnamed.ZfbAuthPresenter
import unnamed.click
import unnamed.setViewHeight

@Route(path = "/b_walk_feed/LoginActivity")
class LoginActivity:BaseDbActivity<LoginViewModel, ActivityLoginBinding>(),WechatLoginCallback,
    AlipayLoginCallback {

    // 微信登录
    private var wxPresenter: BindWxPresenter? = null
    //是否同意协议
    private var isAgree:Boolean = false

    /**
     * 是否处于前台状态，用于判断登录成功后是否立即跳转
     */
    private var isForeground = false
    // 登录成功后的跳转标志，前台立即跳转，后台缓存标志等待回流
    private var loginJumpPending = false
    // 提现完成后的跳转标志，前台立即跳转，后台缓存标志等待回流
    private var withdrawJumpPending = false

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化页面状态
        withdrawJumpPending = false
        loginJumpPending = false
        // Registration is guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        applyStatusBarInset()
        initClickListeners()
        updateMoneyBadge()
        // Both presenters take this activity as their callback; only the WeChat one is kept, for
        // the startWechatLogin and requestAccessToken calls.
        wxPresenter = BindWxPresenter(this, this)
        ZfbAuthPresenter(this,this)
    }
    override fun layoutId()= R.layout.activity_login

    /**
     * 进入首页并关闭当前登录页
     */
    private fun navigateToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        // 跳转到首页时不使用过渡动画
        overridePendingTransition(0, 0)
        finish()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        // Events arriving before initView has built the presenter, or after destruction, are
        // dropped.
        if (isDestroyed || wxPresenter == null) {
            return
        }
        // 接收微信授权 code，仅处理登录位置的回调
        if (event != null && !TextUtils.isEmpty(event.code)) {
            // The position must equal the string passed to startWechatLogin in the click listener,
            // so WeChat authorizations started from other places are ignored here.
            if (TextUtils.equals(event.position, EventConstants.WECHAT_LOGIN.toString() + "")) {
                wxPresenter?.requestAccessToken(event.code)
            }
        }
    }

    override fun onDestroy() {
        // 页面销毁时清除登录状态和事件监听
        AppConfig.setAuthorizing(false)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * 拦截系统返回键和 Home 键，直接跳转到首页
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Both keys leave through navigateToHome, which finishes this page, instead of the default
        // behaviour; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            navigateToHome()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Together with onStop, this marks the page as not in the foreground, so success callbacks
        // store a pending jump instead of navigating.
        isForeground = false
    }

    /**
     * 页面返回前台时，检查是否有待执行的跳转
     */
    override fun onResume() {
        super.onResume()
        isForeground = true
        // Only one pending jump is consumed per resume, and the login flag wins when both are set;
        // both lead home and the page finishes, so the other flag no longer matters.
        if (loginJumpPending) {
            loginJumpPending = false
            navigateToHome()
        } else if (withdrawJumpPending) {
            withdrawJumpPending = false
            navigateToHome()
        }
        // These run even after a pending jump above has started navigation, so every resume writes
        // the KV flag, marks authorizing true and reports a page show.
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true)
        // 页面进入前台时标记登录进行中
        AppConfig.setAuthorizing(true)
        UmengReporter.getInstance().reportEvent(AppConfig.instance, "loginpage-show")
    }

    override fun onStop() {
        super.onStop()
        isForeground = false
    }

    override fun createObserver() {
        // 提现结果返回后进入主页（本 Activity 处于后台时会等待回到前台再跳转，而非直接跳）
        mViewModel.withdrawResult.observe(this) {
            // A null result still sets the pending jump and leads home; only the toast, the report
            // and the RTA flag depend on a value.
            if (isDestroyed) {
                return@observe
            }
            if (it != null){
                UmengReporter.getInstance().reportEvent(AppConfig.instance, "loginpage-withdraw-success")
                // Setting isRta_is_tx makes the withdraw branch in dismissLoading false on later
                // Alipay logins.
                AppConfigManager.appConfig.isRta_is_tx = true
                // The money falls back to "0.00" when the result carries none, and is wrapped in
                // the LookupKeys prefix and suffix.
                var text = LookupKeys.getAlipayNamePrefix() + "宝成功"+ LookupKeys.getMoneyPrefix() + (it.money ?: "0.00")
                text += LookupKeys.getMoneySuffix()
                ToastUtils2.showShort(text)
            }
            // The flag is set first and cleared only if navigation happens now; otherwise onResume
            // completes the jump.
            withdrawJumpPending = true
            if (isForeground){
                navigateToHome()
                withdrawJumpPending = false
            }
        }
    }

    override fun onSuccess(bean: WechatBean) {
        // 微信登录成功，统计日志并跳转首页（前台直接跳，后台缓存等待回流）
        if (isDestroyed) {
            return
        }
        ToastUtils2.showShort("微信登录成功")
        UmengReporter.getInstance().reportEvent(AppConfig.instance, "loginpage-wechat-success")
        loginJumpPending = true
        if (isForeground) {
            navigateToHome()
            loginJumpPending = false
        }
    }

    override fun onFailure(msg: String) {
        if (isDestroyed) {
            return
        }
        // A failure cancels any pending login jump, so a later resume does not navigate home.
        loginJumpPending = false
        // 重置登录进行中状态
        AppConfig.setAuthorizing(false)
        ToastUtils2.showShort("微信登录失败")
    }

    override fun dismissLoading() {
        if (isDestroyed) {
            return
        }
        AppConfigManager.appConfig.setIs_show_zfb_sign_in(false)
        ToastUtils2.showShort(LookupKeys.getAlipayNamePrefix()+"宝登录成功")
        // For example, a target user with isRta_is_tx false and the switch on gets a withdraw
        // request and reaches home through the withdrawResult observer. If any of the three checks
        // fails, the normal pending-login jump runs instead.
        if (AppConfigManager.appConfig.isIs_rta_target && !AppConfigManager.appConfig.isRta_is_tx && AppConfigManager.appConfig.isZfb_rta_switch){
            withdrawJumpPending = false
            mViewModel.requestTargetWithdrawResult()
        }else{
            loginJumpPending = true
            if (isForeground) {
                navigateToHome()
                loginJumpPending = false
            }
        }
        UmengReporter.getInstance().reportEvent(AppConfig.instance, "loginpage-alipay-success")
    }

    override fun showMessage(msg: String) {
        if (isDestroyed) {
            return
        }
        // Alipay failure path, mirroring onFailure for WeChat.
        loginJumpPending = false
        // 重置登录进行中状态
        AppConfig.setAuthorizing(false)
        ToastUtils2.showShort(LookupKeys.getAlipayNamePrefix()+"宝登录失败")
    }

    /**
     * 金额角标动画，金额为 null 或 "0" 时统一显示 "0.00"；
     * 协议行仅在协议必选场景（AppConfig.isAgreeProtocolRequired）下显示，否则隐藏
     */
    private fun updateMoneyBadge() {
        // A null config, user data or text gives "0.00", and "0" is also shown as "0.00"; other
        // values such as "12.5" are shown unchanged.
        val newMoneyText = AppConfigManager.appConfig?.userData?.new_money_text ?: "0.00"
        val moneyText = if (TextUtils.equals(newMoneyText, "0")) "0.00" else newMoneyText
        mDatabind.moneyText.text = moneyText

        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_login_badge)
        mDatabind.badgeImage.animation = animation

        // 显示和隐藏同意协议相关
        if (AppConfig.isAgreeProtocolRequired()) {
            mDatabind.agreeProtocolGroup.visibility = View.VISIBLE
        } else {
            mDatabind.agreeProtocolGroup.visibility = View.GONE
        }
        setupProtocolText()
    }

    /**
     * 动态设置状态栏占位高度
     */
    private fun applyStatusBarInset() {
        // The placeholder view is sized to the device status bar height, so the content below
        // starts under the bar.
        setViewHeight(
            mDatabind.statusBarLayout,
            StatusBarHelper2.getStatusBarHeight(this)
        )
    }

    /**
     * 协议文本超链接配置
     * 分段着色，两段文本均支持点击跳转对应 WebView
     */
    private fun setupProtocolText() {
        val protocolText = getString(R.string.login_agree_protocol)
        val protocolSpan = SpannableString(protocolText)
        val protocolLength = protocolText.length

        // The offsets 7 to 13 and the last 6 characters index into the
        // R.string.login_agree_protocol text and must change with it; for a 30-character string,
        // the second link covers 24 to 30.
        setupProtocolTextHelper(protocolSpan, 1, 7, 13)
        setupProtocolTextHelper(protocolSpan, 2, protocolLength - 6, protocolLength)

        // LinkMovementMethod is what makes the ClickableSpans respond to taps; the transparent
        // highlight hides the press background.
        mDatabind.protocolText.movementMethod = LinkMovementMethod.getInstance()
        mDatabind.protocolText.text = protocolSpan
        mDatabind.protocolText.highlightColor = Color.TRANSPARENT
    }

    /**
     * 初始化点击监听器
     * 设置各项中点击监听操作
     */
    private fun initClickListeners() {
        // 微信登录按钮
        mDatabind.wechatLoginButton.click {
            // The click is reported and authorizing is set before the agreement check, so attempts
            // blocked by an unticked box are still counted.
            loginJumpPending = false
            // 标记登录进行中
            AppConfig.setAuthorizing(true)
            UmengReporter.getInstance().reportEvent(AppConfig.instance, "loginpage-wechat-click")
            // isAgree is only consulted when agreement is required; otherwise login proceeds
            // whatever the box state.
            if (AppConfig.isAgreeProtocolRequired()) {
                if (!isAgree) {
                    ToastUtils2.showShort("请先勾选同意协议")
                    return@click
                }
            }
            //微信登录
            wxPresenter?.startWechatLogin(EventConstants.WECHAT_LOGIN.toString())
        }

        // 跳过文本按钮
        mDatabind.jumpText.click {
            UmengReporter.getInstance().reportEvent(AppConfig.instance, "loginpage-skip-click")
            navigateToHome()
        }

        // 同意协议的CheckBox的监听
        mDatabind.agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            isAgree = isChecked
        }
    }

    /**
     * 打开指定类型的协议页面
     * [type] 协议类型：1-用户协议，2-隐私政策协议
     */
    private fun openProtocolPage(type: Int) {
        if (isDestroyed) {
            return
        }

        val appConfig = AppConfigManager.appConfig
        // 先使用 AppConfig 里面下发的参数，没下发时使用写死的地址
        val url = if (type == 1) {
            // A server-supplied URL wins; a null or empty one falls back to the built-in constant.
            if (TextUtils.isEmpty(appConfig.protocol_url)) UrlConstants.USER_AGREEMENT_URL else appConfig.protocol_url
        } else {
            if (TextUtils.isEmpty(appConfig.conceal_url)) UrlConstants.PRIVACY_URL else appConfig.conceal_url
        }
        // 跳转协议页面，携带参数标记来自登录界面
        val intentToWebView = Intent(this, WebViewActivity::class.java)
            .putExtras(
                bundleOf(
                    "Url" to url,
                    "Title" to if (type == 1) "用户协议" else "隐私政策",
                    // 标记从登录界面进入协议页面
                    "Task" to "Login",
                    "isShowClose" to false
                )
            )
        startActivity(intentToWebView)
    }

    /**
     * 设置协议文本中的可点击链接样式，为指定范围的文本设置前景色、加粗样式和点击事件；含义参考上方 setupProtocolText
     */
    private fun setupProtocolTextHelper(protocolSpan: SpannableString, type: Int, position: Int, end: Int) {
        // 设置文本样式：颜色和加粗
        protocolSpan.setSpan(
            ForegroundColorSpan(getColor(R.color.mainColor)),
            position,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Colour and bold are separate spans over the same range; EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge unstyled.
        protocolSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            position,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 添加点击事件
        protocolSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // type is captured per call, so each of the two spans opens its own page.
                openProtocolPage(type)
            }

            // This replaces the default link look of link colour plus underline, so the text keeps
            // mainColor with no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.mainColor)
                ds.isUnderlineText = false
            }
        }, position, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
