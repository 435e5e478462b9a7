/*
 * Groups one difficulty level's songs under that level's name and numeric id.
 */
package com.allevia.kidbreath.bean

import java.util.ArrayList

data class SongsEntity (
  val level:String,//歌曲难度等级
  val levelId:Int, //歌曲难度等级Id
  val songs : ArrayList<SongEntity> // 该难度等级下的歌曲列表
)
