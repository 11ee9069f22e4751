/*
 * Holds a chat-group page as read from JSON, plus two values the app sets itself. Those two have
 * private setters, so outside code changes them only through the two set methods.
 */
package com.garrilix.common.bean.chat_group

/** A chat-group page: the group, the user's money and tasks, and a batch of messages. */
class ChatGroupPageBean(
    var people_num: Int? = null,
    var user_money: String? = null,
    var sy_dk_num: Int? = null,
    var user_video_num: Int? = null,
    var video_num: Int? = null,
    var has_de_tx: Int? = null,
    var hb_tx_task: HbTxTask? = null,
    var list: List<ChatGroupMessageBean>? = null,
    var finish: Boolean? = null,
    var cpad_switch_mrscjrhbqym: Int? = null,
    var appear_ad_msg_num: Int? = null,
    var static_oper_time: Int? = null,
    var cpad_switch_reward_run_view: Int? = null,
    var ad_msg_rate: Int? = null,
) {
    /**
     * Declared outside the constructor, so the page data passed in does not set it.
     */
    var pageActionType: Int? = null
        private set
    var pullMoreAddPosition: Int? = null
        private set

    /**
     * The public route to the private setter. Passing null clears the value.
     */
    fun setPageActionType(type: Int?) {
        pageActionType = type
    }

    /**
     * Follows the same pattern as setPageActionType; null clears the position.
     */
    fun setPullMoreAddPosition(position: Int?) {
        pullMoreAddPosition = position
    }
}
