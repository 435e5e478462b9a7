/*
 * Immutable value pairing a tick with a command, note and velocity.
 */
package com.allevia.kidbreath.view.midinoteview

data class EventNote(val tick:Long,val command:Int,val note: Int, val velocity: Int)
