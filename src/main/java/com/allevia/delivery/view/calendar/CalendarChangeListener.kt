/*
 * Callback that receives the year, month and day after each calendar step or selection.
 */
package com.allevia.delivery.view.calendar

interface CalendarChangeListener {
    fun calendarChange(year: Int, month: Int, day:Int)
}
