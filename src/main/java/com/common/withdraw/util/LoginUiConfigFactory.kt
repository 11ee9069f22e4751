/*
 * Builds the dialog-style UI configuration for the quick-login SDK used when verifying a phone
 * number before withdrawing. It sizes the dialog from the screen's dp dimensions and creates two
 * custom TextViews: an explanatory tip and an "other phone" link. Both views are passed into a
 * UnifyUiConfig.Builder together with the positions of the SDK's own widgets. The caller's
 * listener is attached only to the link view, and the tip gets a null listener. Every vertical
 * position shares the unit h, which is derived from the dialog height, so changing that height
 * moves the number, slogan, button and link together.
 */
package com.common.withdraw.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.garrilix.common.UrlConstants
import com.garrilix.common.utils.LookupKeys
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.utils.LoginUiHelper

object LoginUiConfigFactory {
    /**
     * The dialog is 80% of the screen width and 60% of the screen height, both in dp and truncated
     * to Int. h first removes the 48 dp that setNavigationHeight(48) uses, so those two values
     * must change together.
     */
    fun createUiConfig(context: Context, listener: LoginUiHelper.CustomViewListener): UnifyUiConfig {
        // 弹窗宽度
        val dialogWidth = (getScreenWidth(context) * 0.8).toInt()
        // 弹窗高度
        val dialogHeight = (getScreenHeight(context) * 0.6).toInt()
        // 去掉48dp导航栏后十等分的偏移单位
        val h = (dialogHeight - 48) / 10

        // 提示文字自定义view
        val tipsTv = TextView(context)
        tipsTv.text = "为了保证您的资金安全性，现为您做如下手机真实性验证，以确保安全。如号码存在问题，请选择其他手机号验证"
        // setLineSpacing takes pixels, so the 3 dp of extra spacing is converted first.
        tipsTv.setLineSpacing(dp2px(3f, context).toFloat(), 1f)
        tipsTv.setTextColor(Color.parseColor("#666666"))
        // The sp unit makes the tip follow the user's font-scale setting.
        tipsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        val lp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Margins are in pixels: 15 dp on each side and 5 dp on top, with no bottom margin.
        lp.setMargins(
            dp2px(15f, context),
            dp2px(5f, context),
            dp2px(15f, context),
            0
        )
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        tipsTv.layoutParams = lp

        // 其他手机号自定义view
        val otherView = TextView(context)
        // The label uses the same LookupKeys.getActionText() suffix as the login button text set
        // below, so both share their wording.
        otherView.text = "其他手机${LookupKeys.getActionText()}"
        otherView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        otherView.setTextColor(Color.parseColor("#3882FF"))
        val lp2 = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // With a 640 dp screen height, the dialog is 384 dp tall and h = (384 - 48) / 10 = 33
        // after integer division. This value is then 33 * 6 + 25 = 223, which places the link
        // below the button.
        val marginBottom = h * 6 + 25
        // Despite the name, the value is applied as a top margin, and it is converted to pixels
        // because LayoutParams margins are in pixels.
        lp2.setMargins(0, dp2px(marginBottom.toFloat(), context), 0, 0)
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherView.layoutParams = lp2

        // The offsets 2h+25, 3h+35 and 4h+35 stack the masked number, slogan and login button
        // downward in that order; with h = 33 they are 91, 134 and 167. Dialog mode reuses
        // dialogWidth and dialogHeight, so the offsets stay inside the computed box.
        val config = UnifyUiConfig.Builder()
            .setStatusBarColor(Color.parseColor("#ffffff")) // 设置状态栏颜色
            .setStatusBarDarkColor(true) // 设置状态栏字体颜色
            .setNavigationHeight(48) // 设置导航栏的高度
            .setNavTitleSize(19)
            .setNavigationTitle("温馨提示") // 导航栏文字
            .setNavigationIcon("yidun_dialog_close") // 关闭按钮的图标
            .setNavigationIconGravity(5)
            .setNavigationTitleColor(Color.parseColor("#333333")) // 导航栏title字体颜色
            .setNavTitleBold(false) // 标题加粗 true、不加粗 false
            .setNavigationIconMargin(dp2px(16f,context)) // 导航栏图标边距
            .setHideLogo(true) // 隐藏 logo
            .setMaskNumberColor(Color.parseColor("#333333")) // 手机号码字体颜色
            .setMaskNumberSize(26) //手机号码字体大小
            .setMaskNumberTypeface(Typeface.SERIF) // 手机号字体
            .setMaskNumberTopYOffset(2*h+25) // 手机号相对于顶部（除导航栏）偏移量
            .setSloganSize(12) // 品牌信息字体大小
            .setSloganColor(Color.parseColor("#999999")) // 品牌信息字体颜色
            .setSloganTopYOffset(3*h+35) // 品牌信息相对于顶部（除导航栏）偏移量
            .setLoginBtnText("一键${LookupKeys.getActionText()}") // 按钮显示文字
            .setLoginBtnTextColor(Color.WHITE) // 按钮字体颜色
            .setLoginBtnBackgroundRes("yidun_dialog_auth_bt") // 按钮背景
            .setLoginBtnWidth(200) // 按钮宽度
            .setLoginBtnHeight(42) // 按钮高度
            .setLoginBtnTextSize(15) // 按钮字体大小
            .setLoginBtnTopYOffset(4*h+35) // 按钮相对于顶部（除导航栏）偏移量
            .setPrivacyTextStart("我已阅读并同意") // 隐私条文字内容---开头
            .setProtocolText("《用户协议》") // 隐私条协议名称-可选
            .setProtocolLink(UrlConstants.USER_AGREEMENT_URL) // 协议跳转连接-可选
            .setProtocol2Text("《隐私政策》") // 隐私协议二可选
            .setProtocol2Link(UrlConstants.PRIVACY_URL) // 协议二跳转连接
            .setPrivacyTextEnd("") // 隐私条文字--结尾
            .setPrivacyTextColor(Color.parseColor("#999999")) // 隐私条除协议名称外字体颜色
            .setPrivacyProtocolColor(Color.parseColor("#3882FF")) // 隐私条协议名称字体颜色
            .setPrivacySize(13) //隐私条字体大小
            .setPrivacyBottomYOffset(24) // 隐私条bottom布局偏移量
            .setPrivacyMarginLeft(30)  //隐私条左边距
            .setPrivacyMarginRight(30)  //隐私条右边距
            .setPrivacyTextMarginLeft(3)  //隐私条文字左边距
            .setPrivacyTextGravityCenter(true) // 隐私条文字居中显示
            .setPrivacyTextLayoutGravity(Gravity.CENTER) // 隐私条整体布局位置
            .setPrivacyCheckBoxWidth(20)  // 复选框宽度
            .setPrivacyCheckBoxHeight(20)  // 复选框高度
            .setCheckBoxGravity(Gravity.TOP) // 隐私条中复选框的对齐方式
            .setPrivacyState(false) // 协议条默认未选中
            .setHidePrivacySmh(false)
            .setCheckedImageName("yidun_dialog_check_cus") // 指定选中按钮图片命名
            .setUnCheckedImageName("yidun_dialog_uncheck_cus")  // 指定未选中按钮图片命名
            .setProtocolPageNavTitle(
                "移动服务及隐私协议",
                "联通服务及隐私协议",
                "电信服务及隐私协议"
            ) // 三运营商协议页面标题
            .setProtocolPageNavColor(Color.parseColor("#FFFFFF")) // 协议页面标题栏背景颜色
            .setDialogMode(true, dialogWidth, dialogHeight, 0, 0, false)
            .setProtocolDialogMode(true) // 协议弹窗模式
            .setBackgroundImage("yidun_dialog_bg") // 弹窗背景
            .setProtocolBackgroundImage("yidun_dialog_bg") //协议弹窗背景
            .setActivityTranslateAnimation(
                "yd_dialog_fade_in",
                "yd_dialog_fade_out"
            ) // 弹窗进出场动画
            .addCustomView(tipsTv, "tipsTv", 0, null)
            .addCustomView(
                otherView,
                "other_btn",
                0,
                listener
            )
            .build(context)

        // New TextViews are created on every call, so each returned config carries its own views.
        return config
    }
}
