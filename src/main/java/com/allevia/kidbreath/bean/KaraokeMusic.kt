/*
 * Lists MusicItem entries under a level string; in each item, isSelect is the only var and starts
 * as false.
 */
package com.allevia.kidbreath.bean

data class KaraokeMusic(
    val level: String,
    val music: List<MusicItem>,
    ) {
    data class MusicItem(
        val musicName: String,
        val video: String,
        val mid: String,
        val bgMid: String,
        var isSelect: Boolean = false,
    )
}
