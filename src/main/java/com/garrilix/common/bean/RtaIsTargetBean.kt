package com.garrilix.common.bean

/**
 * Whether the user is an RTA target.
 */
class RtaIsTargetBean(var is_rta_target: Boolean = false)
