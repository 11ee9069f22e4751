/*
 * Plays one of two raw audio clips through one shared MediaPlayer, picked by a type code. The
 * codes are exposed through static getters so callers can pass the matching value.
 */
package unnamed

import android.media.MediaPlayer
import com.garrilix.common.R
import com.garrilix.common.app.AppConfig

object SoundPlayer2 {
    private var player: MediaPlayer? = null

    /**
     * 播放音频
     * @param type
     */
    @JvmStatic
    fun playSound(type: Int) {
        try {
            // For the coin or lottery type, the old player is released before a new one is
            // created, so only one clip plays. Any other type, such as 2, skips both steps and
            // restarts the current player if it is idle.
            if (type == coinType || type == lotteryType) player?.release()
            if (type == coinType) {
                player = MediaPlayer.create(
                    AppConfig.context,
                    R.raw.home_coin_anim_audio
                )
            } else if (type == lotteryType) {
                player = MediaPlayer.create(
                    AppConfig.context,
                    R.raw.nine_lottery_running_audio
                )
            }
            player?.setVolume(1f, 1f)
            if (player?.isPlaying == false) {
                player?.start()
            }
        } catch (e: Exception) {
            // Exceptions from creating or starting the player are only printed, so playSound never
            // throws to its caller.
            e.printStackTrace()
        }
    }

    /**
     * Codes are coin 0 and lottery 3; getFirstType returns 2, which playSound handles like any
     * unknown type.
     */
    private var firstType = 2

    @JvmStatic
    fun getFirstType(): Int {
        return firstType
    }


    private var coinType = 0

    @JvmStatic
    fun getCoinType(): Int {
        return coinType
    }


    private var lotteryType = 3

    @JvmStatic
    fun getLotteryType(): Int {
        return lotteryType
    }
}
