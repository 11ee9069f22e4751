package com.garrilix.common.event

/** A reward video of a chat-group page finished: id is the page's hash code. */
class ChatGroupFinishEvent(val id: Int, val type: Int, val code: Int, val key: String? = null)
