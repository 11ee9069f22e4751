package com.garrilix.common.bean.chat_group

/** The money and task figures of a chat-group page, fetched again after a change. */
class ChatGroupPageRefreshBean(
    var user_money: String? = null,
    var ew_tx_task: EwTxTask? = EwTxTask(),
    var hb_tx_task: HbTxTask? = null,
)
