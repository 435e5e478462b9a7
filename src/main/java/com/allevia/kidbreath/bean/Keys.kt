/*
 * String constants used as keys: the extras_ keys label values passed between screens, and the
 * bus_ keys tag messages between the karaoke and piano pages.
 */
package com.allevia.kidbreath.bean

/**
 * Each constant's value equals its own name, so the keys stay distinct as long as the names do.
 */
const val extras_BreathingTime = "extras_BreathingTime"

/** 肺活量测试，外部传递的标识符 */
const val extras_VitalCapacityTime = "extras_VitalCapacityTime"

/** 肺活量测试结果，外部传递的标识符 */
const val extras_VitalCapacityResult = "extras_VitalCapacityResult"

/** 肺活量历史记录，外部传递的标识符 */
const val extras_VitalCapacityList = "extras_VitalCapacityList"

/** 获取的 token */
const val extras_NuiToken = "extras_NuiToken"

/** 选择体重，外部传递的标识符 */
const val extras_SelectedWeight = "extras_SelectedWeight"

/** 举重，外部传递的标识符 */
const val extras_WeightLift = "extras_WeightLift"

/** 举重训练，上传的当前时间 */
const val extras_WeightLiftTrainDateTime = "extras_WeightLiftTrainDateTime"

/** 举重结果，外部传递的标识符 */
const val extras_WeightLiftResult = "extras_WeightLiftResult"

/** 卡拉OK和钢琴，点歌台的传递标识符 */
const val bus_PianoSongsClick = "bus_PianoSongsClick"
/**
 * Karaoke counterpart of the piano song-pick key above, covered by the same comment.
 */
const val bus_KaraokeSongsClick = "bus_KaraokeSongsClick"

/** 卡拉OK和钢琴，音符和分数传递的标识符 */
const val bus_NoteLinePos = "bus_NoteLinePos"
/**
 * Score key paired with the note-position key above.
 */
const val bus_NoteLineScore = "bus_NoteLineScore"

/** 卡拉OK和钢琴，通知切换另⼀个⻚面的标识符 */
const val bus_DismissInstrument = "bus_DismissInstrument"
