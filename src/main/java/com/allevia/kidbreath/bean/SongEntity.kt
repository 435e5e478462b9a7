/*
 * Pairs a song's display name with the path where it is stored.
 */
package com.allevia.kidbreath.bean

data class SongEntity(
    val songName:String,    // 歌曲名称
    val songPath :String //歌曲存放路径
)
