/*
 * Plays one bundled applause sound through a single shared MediaPlayer held by this object.
 */
package unnamed

import android.media.MediaPlayer
import com.garrilix.common.app.AppConfig
import com.garrilix.group.R

object SoundPlayer {
    private var currentId: Int = 9
    private var mediaPlayer: MediaPlayer? = null

    @JvmStatic
    fun getCurrentId(): Int {
        return currentId
    }

    @JvmStatic
    fun play(soundId: Int) {
        try {
            // Only a soundId equal to currentId, which starts at 9, releases and recreates the
            // player. Other ids reuse the existing player, and if none exists yet the null-safe
            // calls do nothing.
            if (soundId == currentId) {
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(AppConfig.appContext, R.raw.chat_group_voice_applaud)
            }
            mediaPlayer?.setVolume(1f,1f)
            // 未在播放时开始播放
            if (mediaPlayer?.isPlaying == false) {
                mediaPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
