/*
 * Plain value holder for the tx_data part of StepWithdrawBean, with the money amount kept as a
 * string.
 */
package com.garrilix.common.bean.walk

/**
 * Only the phone, captcha and bind_wx flags are var, so only those can change after construction.
 */
data class StepTxData(
    val captcha_id: String,
    var is_verify_phone: Boolean,
    var is_verify_captcha: Boolean,
    val verify_mode: String,
    val money: String,
    var bind_wx: Boolean,
    val bind_zfb: Boolean,
    val type: String,
    val withdraw_id: String,
    val tixian_id: Int,
    val isBig: Boolean,
    val pay_type: Int,
)
