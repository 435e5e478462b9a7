package com.allevia.kidbreath.base

import com.allevia.kidbreath.utils.log
import org.billthefarmer.mididriver.MidiDriver

fun initMidi() {
    // Start midi driver
    MidiDriver.getInstance().start();
    MidiDriver.getInstance().setOnMidiStartListener { log("OnMidiStartListener==================") }
    log("initMidi==================")
}
