/*
 * Plays a list of tracks in order and creates a new MediaPlayer for each one. prepareTrack brings
 * currentIndex into range, releases the old player and prepares the track's audiourl
 * asynchronously. When preparation finishes, the track starts and musicEvent gets the index with a
 * true flag. When a track completes, playNext advances the index with wrap-around, prepares the
 * next track and posts a false flag. Callers set playlist and currentIndex before calling
 * prepareTrack.
 */
package com.garrilix.b_walk_jfjb.player

import android.media.MediaPlayer
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.model.walk.AutoNextMusicModel
import java.io.IOException

object PlaylistPlayer {

    var currentIndex = 0
    var playlist: List<SoundTypeListBean.Result.Data.Data_2> = mutableListOf()
    private var mediaPlayer: MediaPlayer? = null

    private fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
        appViewModel.musicEvent.value = AutoNextMusicModel(currentIndex,true,playlist)
    }

    private fun playNext(mediaPlayer: MediaPlayer?) {
        val index = currentIndex+1
        // Wraps to the start: with 3 tracks and currentIndex 2, index becomes 3, which is set back
        // to 0.
        val formIndex: Int = if (index >= playlist.size) {
            0 //实现列表播放效果
        } else {
            index
        }
        currentIndex = formIndex
        prepareTrack()
        // The false-flag event is set right after preparation starts, and the true-flag event
        // follows once the new track is prepared.
        appViewModel.musicEvent.value = AutoNextMusicModel(formIndex,false,playlist)
    }

    fun releasePlayer() {
        if (mediaPlayer != null) {
            try {
                // The nested try lets release run even if stop throws. The outer catch swallows
                // either failure, and the reference is cleared in every case.
                try {
                    mediaPlayer!!.stop()
                } finally {
                    mediaPlayer!!.release()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mediaPlayer = null
    }

    fun prepareTrack() {
        if (playlist.isEmpty()) return
        // A past-the-end index wraps to 0 and a negative index wraps to the last track; for
        // example, with 4 tracks, -1 becomes 3. Callers can therefore step the index by ±1 freely.
        if (currentIndex >= playlist.size) {
            currentIndex = 0
        } else if (currentIndex < 0) {
            currentIndex = playlist.size - 1
        }
        // The previous player is released first, so only one instance exists at a time.
        releasePlayer()
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer?.let {
                it.setDataSource(playlist[currentIndex].audiourl)
                it.prepareAsync()
                it.setOnPreparedListener { mediaPlayer ->
                    onPrepared(mediaPlayer)
                }
                it.setScreenOnWhilePlaying(true)
                it.setOnCompletionListener { mp ->
                    playNext(mp)
                }
            }
        }catch (e:IOException){
            // Only IOException is caught here; any other exception from setup reaches the caller.
            e.printStackTrace()
        }
    }

    fun pause(){
        if(mediaPlayer!=null){
            try {
                mediaPlayer?.pause()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns true only when a player exists, the playlist is not empty and the player reports
     * that it is playing.
     */
    fun isPlaying() = mediaPlayer != null && playlist.isNotEmpty() && mediaPlayer!!.isPlaying


    fun resume(){
        if(mediaPlayer!=null){
            try {
                mediaPlayer?.start()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

}
