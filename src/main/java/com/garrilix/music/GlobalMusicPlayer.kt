/*
 * Keeps one MediaPlayer for the whole process and records its playback in a numeric state,
 * reporting each change to stateListener. The codes set here are 1 idle after reset, 4 prepared, 5
 * started, 6 paused, 7 completed, 8 stopped and 9 error. The object implements the player's
 * prepared, error, completion, info and buffering listener interfaces. state is volatile, so a
 * write on one thread is seen by readers on others.
 */
package com.garrilix.music

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ScheduledExecutorService

object GlobalMusicPlayer:MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener,MediaPlayer.OnCompletionListener,
    MediaPlayer.OnInfoListener,MediaPlayer.OnBufferingUpdateListener {
    /**
     * Defaults to a no-op lambda rather than null, so invoking it before a real listener is set
     * does nothing.
     */
    private var stateListener: ((Int)->Unit)? = {}
    private var mediaPlayer:MediaPlayer? = null
    @Volatile
    private var state = 0
    private var progressCallback: ((Int)->Unit)? = null
    private var executor: ScheduledExecutorService? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val progressNotifier = ProgressNotifier()

    class ProgressNotifier : Runnable {
        private var progress: Float = 0f
        override fun run() {
            // Reads the callback through the getter on each run, so a callback set later is picked
            // up.
            val callback = getProgressCallback()
            callback?.invoke(progress.toInt())
        }
    }



    private fun shutdownExecutor() {
        if (executor != null && !executor!!.isShutdown) {
            executor?.shutdownNow()
        }
    }

    override fun onPrepared(p0: MediaPlayer?) {
        // 4: prepared
        state = 4
        stateListener?.invoke(state)
    }

    /**
     * Listeners are told 9, but the later change to 1 after reset is not reported. Returning false
     * marks the error as unhandled, which per the MediaPlayer contract makes it call the
     * completion listener too.
     */
    override fun onError(p0: MediaPlayer?, p1: Int, p2: Int): Boolean {
        // 9: error
        state = 9
        stateListener?.invoke(state)
        try {
            mediaPlayer?.reset()
            // 1: idle after reset
            state = 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onInfo(p0: MediaPlayer?, p1: Int, p2: Int): Boolean {
        return false
    }

    override fun onBufferingUpdate(p0: MediaPlayer?, p1: Int) {

    }

    override fun onCompletion(p0: MediaPlayer?) {
        // 7: completed
        state = 7
        stateListener?.invoke(state)
    }

    /**
     * If MediaPlayer.stop throws, for example from an invalid state, the state stays unchanged and
     * shutdownExecutor is skipped as well, since both share this try.
     */
    fun stop(){
        try {
            if (mediaPlayer != null) {
                mediaPlayer?.stop()
                // 8: stopped
                state = 8
                stateListener?.invoke(state)
            }
            shutdownExecutor()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }
    fun getProgressCallback(): ((Int) -> Unit)? {
        return progressCallback
    }


    fun pause() {
        // 检查当前播放状态，如果正在播放，则暂停音频
        // 5: started, 6: paused
        if (mediaPlayer != null&& state == 5) {
            mediaPlayer?.pause()
            state=6
            stateListener?.invoke(state)
        }
    }
}
