package com.allevia.kidbreath.view.midinoteview

/**
 * View callbacks; initDone arrives off the main thread.
 */
interface PlayerListener {
    /**
     * finish init
     */
    fun initDone()

    /**
     * finish play
     */
    fun finishPlay()

    /**
     * playing
     */
    fun playing(playerTime: Int)

    /**
     * key will be play right now
     */
    fun playingNote(note: TimeNote)
}
