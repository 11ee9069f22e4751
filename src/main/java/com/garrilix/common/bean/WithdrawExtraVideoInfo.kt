package com.garrilix.common.bean

/** The extra-video withdrawals on offer. */
data class WithdrawExtraVideoInfo(val data: List<EwjlBean>? = null)
