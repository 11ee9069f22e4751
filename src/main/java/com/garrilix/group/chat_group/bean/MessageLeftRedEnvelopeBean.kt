package com.garrilix.group.chat_group.bean

/**
 * 会话界面，左侧红包消息bean类
 */
data class MessageLeftRedEnvelopeBean(
    var name: String? = "",
    var touxiang: String? = "",
    var type: Int? = -1,
    var msg: String? = "",
    var hongbao_id: String? = "",
    var hb_status: Int? = null,
    var hb_type: Int? = null,
    var hb_title: String? = "",
    var expire: Int? = null,
    var ad_status: Int? = null,
    var group_type: Int? = null,
)
