/*
 * Publishes the current wall-clock time in ms to timeLiveData at each system minute tick, between
 * a register call and the matching unregister on the same Context.
 */
package com.garrilix.sleep.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData

/**
 * Hears the system's minute tick while registered and posts the time of each tick.
 */
class TimeChangeReceiver : BroadcastReceiver() {

    val timeLiveData = MutableLiveData<Long>()

    override fun onReceive(context: Context, intent: Intent) {
        // A receiver registered without a Handler runs here on the main thread, so the value can
        // be set directly.
        timeLiveData.value = System.currentTimeMillis()
    }

    fun register(context: Context) {
        context.registerReceiver(this, IntentFilter(Intent.ACTION_TIME_TICK))
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }
}
