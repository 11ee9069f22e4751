/*
 * A singleton around one lazily created MediaPlayer that plays a recording by path and reports the
 * end of playback through completionLiveData. play resets the player, sets the source and prepares
 * it asynchronously. onPrepared then starts playback only while pendingStart is set, so a pause
 * before preparation finishes keeps it from starting. The duration and position getters return 0
 * when the player throws in its current state.
 */
package com.garrilix.sleep.record

import android.media.MediaPlayer

import androidx.lifecycle.MutableLiveData

object RecordMediaPlayer : MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener {

    private val mMediaPlayer by lazy {
        MediaPlayer().apply {
            setOnPreparedListener(this@RecordMediaPlayer)
            setOnCompletionListener(this@RecordMediaPlayer)
        }
    }

    private var pendingStart = false

    @Volatile
    private var currentPath: String? = null

    /**
     * Errors are swallowed so that reset can be called in any player state, including before any
     * source was set.
     */
    private fun resetPlayer() {
        try {
            if (mMediaPlayer.isPlaying) {
                mMediaPlayer.stop()
            }
            mMediaPlayer.reset()
            mMediaPlayer.isLooping = false
        } catch (e: Throwable) {
            // 重置失败时忽略
        }
    }

    fun play(path: String) {
        resetPlayer()
        mMediaPlayer.setDataSource(path)
        mMediaPlayer.prepareAsync()
        pendingStart = true
        currentPath = path
    }

    val completionLiveData = MutableLiveData<Boolean>()

    override fun onCompletion(mp: MediaPlayer?) {
        // postValue can deliver from any thread; observers receive true each time a track ends.
        completionLiveData.postValue(true)
    }

    override fun onPrepared(mp: MediaPlayer?) {
        if (pendingStart) {
            mp?.start()
            pendingStart = false
        }
    }

    fun resume() {
        if (!mMediaPlayer.isPlaying) {
            mMediaPlayer.start()
        }
        pendingStart = true
    }

    fun stop() {
        resetPlayer()
    }

    fun pause() {
        if (mMediaPlayer.isPlaying) {
            mMediaPlayer.pause()
        }
        pendingStart = false
    }

    fun isPlaying(): Boolean {
        return mMediaPlayer.isPlaying
    }

    fun getDuration(): Int {
        try {
            return mMediaPlayer.duration
        } catch (e: Throwable) {
            return 0
        }
    }

    fun getCurrentPosition(): Int {
        try {
            return mMediaPlayer.currentPosition
        } catch (e: Throwable) {
            return 0
        }
    }

    fun getCurrentPath(): String? {
        return currentPath
    }
}
