package com.garrilix.common.bean.reward

/** The sign-in reward taken: the gold given and the user's gold after it. */
data class RedRewardResultBean(val gold: Int = 0, val user_gold: Int = 0)
