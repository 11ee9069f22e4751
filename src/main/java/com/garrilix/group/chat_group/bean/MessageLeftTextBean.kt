package com.garrilix.group.chat_group.bean

/**
 * 会话界面，左侧文字消息bean类
 * */
data class MessageLeftTextBean(
    /**昵称*/
    var name : String?="",
    /**头部*/
    var touxiang: String? ="",
    /**消息类型*/
    val type: Int? = -1,
    /**聊天内容*/
    val msg: String? = "",
    /**红包描述*/
    val hb_title: String? = "",
)
