/*
 * Builds the one-click login dialog configuration from the screen size in dp. It adds two extra
 * views, a tips text and a text-button for choosing another phone number, and passes everything to
 * the UnifyUiConfig builder. The listener handed in is attached only to the other-number view, so
 * the caller decides what a click on it does. The vertical positions of the masked number, slogan,
 * login button and other-number view are all multiples of one shared gap, so they keep their order
 * as the dialog height changes.
 */
package com.garrilix.walk.auth.yidun

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import com.garrilix.common.UrlConstants
import com.garrilix.common.utils.LookupKeys
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.utils.LoginUiHelper

/**
 * Holds no state; each call builds new TextViews bound to the given context.
 */
object UiConfigFactory {

    /**
     * 配置UI
     */
    fun createConfig(
        context: Context,
        listener: LoginUiHelper.CustomViewListener,
    ): UnifyUiConfig {

        // Screen width and height come back in dp, so dialogWidth and dialogHeight below are also
        // dp: 80% of the screen width and 60% of the screen height.
        val screenWidth = getScreenWidth(context)

        //设置弹窗宽度
        val dialogWidth = (screenWidth * 0.8).toInt()

        //设置弹窗高度
        val dialogHeight = (getScreenHeight(context) * 0.6).toInt()

        // Gap unit for the vertical layout: the height left after the 48 passed to
        // setNavigationHeight, split into ten. Example: an 800 dp tall screen gives dialogHeight
        // 480, and integer division gives a gap of (480 - 48) / 10 = 43.
        val itemGapHeight = (dialogHeight - 48) / 10

        // Shown near the top of the dialog, 5 dp down, and added below with a null listener, so it
        // does not respond to clicks.
        val tipsTv = TextView(context)
        tipsTv.text = "为了保证您的资金安全性，现为您做如下手机真实性验证，以确保安全。如号码存在问题，请选择其他手机号验证"
        // Adds 3 dp of extra space between lines, converted to px because setLineSpacing takes
        // pixels; the multiplier 1 keeps the normal line height.
        tipsTv.setLineSpacing(
            dp2px(
                3f,
                context
            ).toFloat(), 1f
        )
        tipsTv.setTextColor(Color.parseColor("#666666"))
        tipsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        val tipsParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // LayoutParams margins are in px, hence dp2px; the 15 dp side margins leave room at the
        // dialog edges when the long text wraps.
        tipsParams.setMargins(
            dp2px(15f, context),
            dp2px(5f, context),
            dp2px(15f, context),
            0
        )
        tipsParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        tipsTv.layoutParams = tipsParams

        //其他手机号
        val otherBtn = TextView(context)
        // The label suffix comes from LookupKeys.getActionText(), the same text used for the login
        // button below, so the two labels match.
        otherBtn.text = "其他手机" + LookupKeys.getActionText()
        otherBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        otherBtn.setTextColor(Color.parseColor("#3882FF"))
        val btnParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The top margin is 25 dp plus six gaps, converted to px. With a 43 dp gap this is 283 dp,
        // which places it below the login button at 35 + 4 × 43 = 207 dp.
        btnParams.setMargins(0, dp2px((25 + itemGapHeight * 6).toFloat(), context), 0, 0)
        btnParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherBtn.layoutParams = btnParams

        // The offsets below are passed as plain dp integers. With the 43 dp gap, the masked number
        // sits at 25 + 86 = 111, the slogan at 35 + 129 = 164 and the login button at 207 dp from
        // the top.
        return UnifyUiConfig.Builder().setStatusBarColor(Color.parseColor("#ffffff")) //设置状态栏颜色
            .setStatusBarDarkColor(true) //设置状态栏暗色调或亮色调，true表示状态栏文字颜色为深色；false表示状态栏文字颜色为浅色。
            .setNavigationHeight(48) //设置导航条高度
            .setNavTitleSize(19) //设置导航条标题字号
            .setNavigationTitle("温馨提示") //设置导航条标题，需与状态栏颜色合理搭配避免样式融合.
            .setNavigationIcon("yidun_dialog_close") // 设置导航条返回按钮图标
            .setNavigationIconGravity(Gravity.RIGHT) // 设置返回按钮的对齐方向
            .setNavigationTitleColor(Color.parseColor("#333333")) // 设置导航条标题颜色
            .setNavTitleBold(false)
            .setNavigationIconMargin(dp2px(16F, context)) //设置返回按钮左、右边距 单位:dp
            .setHideLogo(true) // 是否隐藏logo图片 true:隐藏、false:显示
            .setMaskNumberColor(Color.parseColor("#333333")) //设置脱敏手机号颜色
            .setMaskNumberSize(26) // 设置脱敏手机号字号大小
            .setMaskNumberTypeface(Typeface.SERIF) //设置脱敏手机号字体
            .setMaskNumberTopYOffset((25 + itemGapHeight * 2)) //脱敏手机号标签顶部对布局顶部y偏移量 单位:dp
            .setSloganSize(12) // 设置销售语字号大小
            .setSloganColor(Color.parseColor("#999999")) // 设置销售语字体颜色
            .setSloganTopYOffset((35 + itemGapHeight * 3)) // 销售语标签顶部对布局顶部y偏移量 单位:dp
            .setLoginBtnText("一键" + LookupKeys.getActionText()) //设置登录按钮文字
            .setLoginBtnTextColor(Color.WHITE) // 设置登录按钮文字颜色
            .setLoginBtnBackgroundRes("yidun_dialog_auth_bt") // 设置按钮背景资源文件
            .setLoginBtnWidth(200) //设置登录按钮的宽度 单位:dp
            .setLoginBtnHeight(42) //设置登录按钮的高度 单位:dp
            .setLoginBtnTextSize(15) //设置登录按钮字号大小
            .setLoginBtnTopYOffset((35 + itemGapHeight * 4)) // 登录按钮标签顶部对布局顶部y偏移量 单位:dp
            .setPrivacyTextStart("我已阅读并同意") // 隐私栏条款开头文字
            .setProtocolText("《用户协议》") // 第一个协议名称
            .setProtocolLink(UrlConstants.USER_AGREEMENT_URL) // 第一个协议网页链接
            .setProtocol2Text("《隐私政策》") //protocol2Text 第二个协议名称
            .setProtocol2Link(UrlConstants.PRIVACY_URL)
            .setPrivacyTextEnd("") // 隐私栏条款末尾文字
            .setPrivacyTextColor(Color.parseColor("#999999")) // 设置隐私栏条款文字的颜色
            .setPrivacyProtocolColor(Color.parseColor("#3882FF")) // 设置隐私栏条款高亮文字的颜色
            .setPrivacySize(13) // 设置隐私栏条款字号大小
            .setPrivacyBottomYOffset(24) // 隐私栏条款底部对布局底部y偏移量 单位:dp
            .setPrivacyMarginLeft(30) //隐私栏距离左边大小 单位:dp
            .setPrivacyMarginRight(30) //隐私栏距离右边大小 单位:dp
            .setPrivacyTextMarginLeft(3) //隐私栏checkBox与文字的间距 单位:dp
            .setPrivacyTextGravityCenter(true) //隐私栏文字居中
            .setPrivacyTextLayoutGravity(Gravity.CENTER) //隐私栏布局的gravity
            .setPrivacyCheckBoxWidth(20) //设置隐私栏checkBox的宽度 单位:dp
            .setPrivacyCheckBoxHeight(20) //设置隐私栏checkBox的高度 单位:dp
            .setCheckBoxGravity(Gravity.TOP) // 设置隐私条款checkbox对齐方式
            .setPrivacyState(false) //隐私栏条款是否勾选
            .setHidePrivacySmh(false) // 是否隐藏隐私栏左侧选择按钮
            .setCheckedImageName("yidun_dialog_check_cus") //隐私栏checkBox的勾选样式
            .setUnCheckedImageName("yidun_dialog_uncheck_cus") //隐私栏checkBox的未勾选样式
            .setProtocolPageNavTitle( "移动服务及隐私协议","联通服务及隐私协议","电信服务及隐私协议")// 协议名称
            .setProtocolPageNavColor(Color.parseColor("#FFFFFF"))  //设置协议页面导航栏颜色
            .setDialogMode(true, dialogWidth, dialogHeight, 0, 0, false) // 设置dialog展示模式
            .setProtocolDialogMode(true) // 协议页面与授权页面采取相同dialog模式
            .setBackgroundImage("yidun_dialog_bg") // 弹窗的背景
            .setProtocolBackgroundImage("yidun_dialog_bg") // 协议弹窗的背景
            .setActivityTranslateAnimation(
                "yd_dialog_fade_in",
                "yd_dialog_fade_out"
            ) //自定义activity出现动画",自定义activity退出动画
            //设置自定义布局
            .addCustomView(tipsTv, "tipsTv", 0, null)
            .addCustomView(otherBtn, "other_btn", 0, listener)
            .build(context)
    }
}
