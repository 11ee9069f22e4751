package com.garrilix.jxjb.sport.type

/**
 * Desc 近期时长
 */
enum class TimeType(val value:String) {
    //7天内
    SEVEN_DAY("1"),
    //30天内
    THIRTY_DAY("2")
}
