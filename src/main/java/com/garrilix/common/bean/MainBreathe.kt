package com.garrilix.common.bean

/**
 *吸呼
 */
data class MainBreathe(
    var text:String = ""
)
