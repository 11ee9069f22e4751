/*
 * Acts as one shared listener for a MediaPlayer and tracks its playback state as integer codes.
 * onPrepared, onCompletion, onError and pause each set state and report it through
 * onStateListener, which forwards it into stateLiveData. ProgressUpdater passes a progress value
 * to progressListener whenever it runs.
 */
package com.garrilix.b_walk_jfjb.player

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

object GlobalMusicPlayer : MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener,
    MediaPlayer.OnBufferingUpdateListener {

    /**
     * 1: 已重置
     * 4: 已经初始化，加载准备完成
     * 5: 播放中
     * 6: 暂停
     * 7: 播放结束
     * 9: 错误
     * 10: 释放
     * @Volatile 保证可见性和禁止指令重排序，但他们不确保组合操作的原子性
     */
    @Volatile
    private var state = 0

    private var mediaPlayer: MediaPlayer? = null
    var progressListener: ((progress: Int) -> Unit)? = null
        private set
    val stateLiveData = MutableLiveData<Int>(0)
    /**
     * postValue is used because MediaPlayer callbacks may arrive off the main thread. Several
     * posts in quick succession can merge, so observers may see only the last code.
     */
    private var onStateListener: ((state: Int) -> Unit)? = {
        stateLiveData.postValue(it)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val progressUpdater = ProgressUpdater()

    override fun onCompletion(mp: MediaPlayer?) {
        state = 7
        onStateListener?.invoke(state)
    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Observers receive 9, then the player is reset. State 1 is set without a notification, so
        // stateLiveData stays at 9; if reset throws, state also remains 9.
        state = 9
        onStateListener?.invoke(state)
        try {
            mediaPlayer?.reset()
            state = 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    override fun onPrepared(mp: MediaPlayer?) {
        state = 4
        onStateListener?.invoke(state)
    }

    fun pause() {
        // Pausing only acts from state 5; in any other state the call does nothing.
        if (mediaPlayer != null && state == 5) {
            mediaPlayer?.pause()
            state = 6
            onStateListener?.invoke(state)
        }
    }

    //把当前进度回调给进度监听
    internal class ProgressUpdater : Runnable {

        private var progress = 0f

        override fun run() {
            progressListener?.invoke(progress.toInt())
        }
    }

    @Synchronized
    fun isPlaying(): Boolean {
        // State 10 returns false at once. Otherwise a null player throws on the non-null
        // assertion, and the catch turns that into false.
        if (state == 10) return false
        return try {
            mediaPlayer!!.isPlaying
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
