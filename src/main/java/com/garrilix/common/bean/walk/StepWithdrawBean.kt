/*
 * Groups step counts, a reward string and button text with a nested StepTxData.
 */
package com.garrilix.common.bean.walk

data class StepWithdrawBean(
    val reward_money: String,
    val need_step: Int,
    val step: Int,
    val diff_step: Int,
    val tx_data: StepTxData,
    val btn_text: String,
)
