/*
 * Logs every lifecycle event of the owner it is attached to under the tag "LifecycleOwner". It
 * also pauses the shared GlobalMusicPlayer when that owner stops.
 */
package com.garrilix.music

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ApplicationObserver: LifecycleEventObserver {
    private val tag ="LifecycleOwner"

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // 根据生命周期事件执行相应的操作
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // 执行 onCreate 生命周期回调方法
                Log.d(tag, "onCreate")
            }
            Lifecycle.Event.ON_START -> {
                // 执行 onStart 生命周期回调方法
                Log.d(tag, "onStart")
            }
            Lifecycle.Event.ON_RESUME -> {
                // 执行 onResume 生命周期回调方法
                Log.d(tag, "onResume")
            }
            Lifecycle.Event.ON_PAUSE -> {
                // 执行 onPause 生命周期回调方法
                Log.d(tag, "onPause")
            }
            Lifecycle.Event.ON_STOP -> {
                // Pause acts only while the player is started, so a stop while paused or idle
                // changes nothing. No branch here resumes playback on ON_START or ON_RESUME.
                GlobalMusicPlayer.pause()
                // 执行 onStop 生命周期回调方法
                Log.d(tag, "onStop")
            }
            Lifecycle.Event.ON_DESTROY -> {
                // 执行 onDestroy 生命周期回调方法
                Log.d(tag, "onDestroy")
            }
            Lifecycle.Event.ON_ANY -> {
                // 执行其他生命周期回调方法
                Log.d(tag, "onAny")
            }

        }
    }
}
