/*
 * Turns a task index from 0 to 6 and a completed flag into what one of today's tasks shows: text,
 * icon, status captions, text colour and background. Every property is computed again on each
 * read, and the strings are looked up through MyApplication.appContext.
 */
package com.allevia.kidbreath.bean

import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.MyApplication

/**
 * 今日任务实体数据
 */
data class TodayTask(val task:Int,val completed: Boolean = false) {
    /**
     * An index outside 0–6 gives empty text; for example, task = 7 falls to else.
     */
    val text: String
        get() = when (task) {
            0 -> MyApplication.appContext.getString(R.string.today_tasks_exercise1)
            1 -> MyApplication.appContext.getString(R.string.today_tasks_exercise2)
            2 -> MyApplication.appContext.getString(R.string.today_tasks_exercise3)
            3 -> MyApplication.appContext.getString(R.string.today_tasks_exercise4)
            4 -> MyApplication.appContext.getString(R.string.today_tasks_exercise5)
            5 -> MyApplication.appContext.getString(R.string.today_tasks_exercise6)
            6 -> MyApplication.appContext.getString(R.string.today_tasks_exercise7)
            else -> ""
        }
    /**
     * Unlike text, an unknown index falls back to the vital-capacity icon, so task 7 shows the
     * same icon as task 0.
     */
    val iconClockIn:Int
        get() = when (task) {
            0 -> R.mipmap.icon_vital_capacity
            1 -> R.mipmap.icon_four_ball
            2 -> R.mipmap.icon_pout_blow_ball
            3 -> R.mipmap.icon_blow_balloon
            4 -> R.mipmap.icon_blow_candles
            5 -> R.mipmap.icon_breath_control
            6 -> R.mipmap.icon_weight_lift
            else -> R.mipmap.icon_vital_capacity
        }

    /**
     * Both captions depend only on completed, so every task index shows the same pair.
     */
    val clockInText1: String
        get() = if (completed) MyApplication.appContext.getString(R.string.today_tasks_done)
                else MyApplication.appContext.getString(R.string.today_tasks_not_done)
    val clockInText2: String
        get() = if (completed) MyApplication.appContext.getString(R.string.today_tasks_great)
                else MyApplication.appContext.getString(R.string.today_tasks_go)

    /**
     * This and bgRes return resource ids, not resolved colours or drawables.
     */
    val textColor: Int
        get() {
            return if (completed) R.color.colorA2571A else R.color.white
        }
    val bgRes:Int
        get() {
            return if (completed) R.drawable.bg_solid_f7e1c2_radius15 else R.drawable.bg_solid_b06a06_radius15
        }
}
