/*
 * Reports an instrument's lowest white-note position and note count; arguments default to zero.
 */
package com.allevia.kidbreath.view.midinoteview

interface KeyboardListener {
    fun notePosCountInstrument(minWhiteNotePos:Int=0,noteCount:Int=0,instrument:Int=0)
}
