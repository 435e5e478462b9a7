package com.allevia.kidbreath.nuisdk

/** Told by AudioPlayer when its playback starts and ends, and of each chunk's level (0..100). */
interface AudioPlayerCallback {
    fun playStart()
    fun playOver()
    fun playSoundLevel(level: Int)
}
