/*
 * Pairs a MIDI name with a nullable path that can be reassigned.
 */
package com.allevia.kidbreath.bean

data class PianoEntity(val midiName: String, var midiPath: String?)
