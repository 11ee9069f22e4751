package com.garrilix.jxjb.sport.type

/**
 * Desc 跑步/行走数据
 */
enum class RunType(val value:String) {
    //行走
    WALK("1"),
    //跑步
    RUN("2")
}
