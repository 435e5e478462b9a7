/*
 * Holds MIDI name, path, bgm and video strings; isSelect starts false.
 */
package com.allevia.kidbreath.bean

data class FluteEntity(
    var midiName: String,
    var midiPath: String,
    var midiBgm: String,
    var midiVideo: String,
    var isSelect: Boolean = false
)
