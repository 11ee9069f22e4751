package com.garrilix.common.bean.chat_group

/** A chat-group message: type 1 red envelope, 2 left text, 3 own text, 4 ad. */
class ChatGroupMessageBean(
    var type: Int? = null,
    var name: String? = null,
    var touxiang: String? = null,
    var msg: String? = null,
    var hongbao_id: String? = null,
    var hb_status: Int? = null,
    var hb_type: Int? = null,
    var hb_title: String? = null,
    var expire: Int? = null,
    var ad_status: Int? = null,
    var group_type: Int? = null,
)
