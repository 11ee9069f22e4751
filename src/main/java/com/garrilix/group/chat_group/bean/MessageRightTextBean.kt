package com.garrilix.group.chat_group.bean

/**
 * 会话界面，右侧文字消息bean类
 * */
data class MessageRightTextBean (
    /**昵称*/
    var name : String?="",
    /**头部*/
    var touxiang: String? ="",
    /**消息类型*/
    var type: Int? = -1,
    /**聊天内容*/
    var msg: String?= "",
    /**红包描述*/
    var hb_title: String? = "",
)
