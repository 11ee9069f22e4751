/*
 * Forwards the stop to GlobalMusicPlayer.stop() and holds no state of its own.
 */
package com.garrilix.music

/** Stops the app's music when nothing of the app is visible. */
object MusicManager {
    fun stopMusic() {
        GlobalMusicPlayer.stop()
    }
}
