package com.garrilix.common.bean

/**
 * The extra-video withdrawal: the videos needed and watched, the withdrawals left, and the
 * withdrawal it leads to (its checks and the accounts bound).
 */
data class EwjlBean(
    val needNum: Int? = null,
    val finishNum: Int? = null,
    val remain_num: Int? = null,
    val withdrawId: String? = null,
    val captchaId: String? = null,
    val isVerifyCaptcha: Boolean? = null,
    val isVerifyPhone: Boolean? = null,
    val money: Float? = null,
    val type: String? = null,
    val verifyMode: String? = null,
    val bind_wx: Boolean? = null,
    val bind_zfb: Boolean? = null
)
