package com.garrilix.common.bean.chat_group

/** A red envelope taken: the money, the new balance, the sender and the takers. */
class ChatGroupResultBean(
    var hongbao_money: String? = null,
    var user_money: String? = null,
    var hb_title: String? = null,
    var hongbao_master_name: String? = null,
    var hongbao_master_touxiang: String? = null,
    var xehb_num: String? = null,
    var user_list: MutableList<UserRedBean>? = null,
    var group_type: Int? = null,
    var is_newer_red: Boolean? = null,
) {
    /** One taker of the envelope. */
    class UserRedBean(
        var uname: String? = null,
        var pic: String? = null,
        var money: String? = null,
        var create_time: String? = null,
    )
}
