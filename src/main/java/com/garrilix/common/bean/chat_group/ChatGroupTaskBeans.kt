package com.garrilix.common.bean.chat_group

/** The red-envelope withdraw task: envelopes taken of the total needed. */
class HbTxTask(var total_num: Int? = null, var lq_num: Int? = null)

/** The video task of the extra withdrawal. */
class EwTxTask(
    var video_num: Int? = null,
    var user_video_num: Int? = null,
    var sy_dk_num: Int? = null,
    var has_de_tx: Int? = null,
)
