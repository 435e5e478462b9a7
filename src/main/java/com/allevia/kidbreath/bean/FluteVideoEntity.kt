/*
 * Pairs a fixed MIDI name with a selection flag starting false.
 */
package com.allevia.kidbreath.bean

data class FluteVideoEntity(
    val midiName: String,
    var isSelect: Boolean = false
)
