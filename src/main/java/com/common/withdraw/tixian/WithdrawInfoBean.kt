package com.common.withdraw.tixian

/**
 * Every field has a default, so the bean can be built without arguments. payType and prepay
 * default to 1, and the amounts are Float.
 */
data class WithdrawInfoBean(
        var withdrawId: String = "",
        var captchaId: String = "",
        var flag: String = "",
        var verifyCaptcha: Boolean = false,
        var verifyPhone: Boolean = false,
        var bindZfb: Boolean = false, // 是否绑定支付
        var bindWx: Boolean = false, // 是否绑定微信
        var money: Float = 0f, // 提现金额
        var userMoney: Float = 0f, // 钱包金额
        var type: String = "",
        var verifyMode: String = "",
        var winning_probability_ad: String = "",
        var x_time: Int = 0,
        var payType: Int = 1, // 设置为默认1
        var tips: String = "",
        var answerTips: String = "", // 答题 tips
        var isNeedWithdrawVideo: Boolean = false, // 是否看视频
        var prepay: Int = 1,// 默认1
        var isBig: Boolean = false, // 是否显示，大额
        var bigVerifyContent: String = "", // 要验证的内容
        var waiter_url: String = "",
        var big_success_desc: String = "", // 成功并跳转到客服弹框展示文案
        var big_success_btn: String = "", // 成功并跳转到客服弹框展示客服按钮文案
)
