/*
 * Keeps the type private and exposes it through type().
 */
package com.garrilix.common.event

/** A task's reward is due; type tells which task. */
class TaskRewardEvent(private val type: Int) {
    fun type(): Int = type
}
