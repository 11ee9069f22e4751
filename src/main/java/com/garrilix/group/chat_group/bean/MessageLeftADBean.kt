package com.garrilix.group.chat_group.bean

/**
 * 会话界面，左侧广告消息bean类
 */
data class MessageLeftADBean(
    var name: String? = "",
    var touxiang: String? = "",
    var type: Int? = -1,
    var hideAD: Boolean? = false,
    var loadedAD: Boolean? = false,
)
