/*
 * Gives epoch seconds that advance with SystemClock.elapsedRealtime from a base taken when the
 * object initializes, so later wall-clock changes do not shift it. The base and the elapsed part
 * are each truncated to whole seconds.
 */
package com.garrilix.common.utils

import android.os.SystemClock

object MonotonicClock {
    private var baseEpochSeconds: Long = System.currentTimeMillis() / 1000
    private var baseElapsedMillis: Long = SystemClock.elapsedRealtime()

    @JvmStatic
    fun currentTimeSeconds(): Long {
        val nowElapsed = SystemClock.elapsedRealtime()
        return baseEpochSeconds + (nowElapsed - baseElapsedMillis) / 1000
    }
}
