package com.garrilix.common.bean.chat_group

/** The replies to an own message. */
class ChatGroupMessageBackBean(var list: List<ChatGroupMessageBean>? = null)

/** A random message of the group's loop. */
class ChatGroupRandomMessageBean(var list: List<ChatGroupMessageBean>? = null)

/** A feed (ad) message. */
class ChatGroupFeedMessageBean(var list: List<ChatGroupMessageBean>? = null)

/** The next red envelope of the fast group, or finish when none is left. */
class ChatGroupGetNextRedBean(var finish: Boolean? = null, var list: List<ChatGroupMessageBean>? = null)

/** Whether the newcomer red envelope has expired. */
class ChatGroupNewerRedExpireBean(var is_expire: Boolean? = null)
