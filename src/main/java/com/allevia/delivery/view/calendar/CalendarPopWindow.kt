/*
 * Shows a 250 dp calendar popup under an anchor view and keeps one tracked date in step with its
 * controls. Both public functions inflate and show the same window, set the title to the current
 * date, then pass the binding to setCalendarListeners. The header buttons and the select callback
 * read and write the same captured year, month and day, so stepping continues from the last chosen
 * date. Only showDisCalendarPW passes the window, so only there does a clicked date close the
 * popup.
 */
package com.allevia.delivery.view.calendar

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.CalendarView.OnCalendarInterceptListener
import com.allevia.kidbreath.R
import com.allevia.kidbreath.databinding.LayoutCarlendarBinding
import com.allevia.kidbreath.utils.clicks
import com.allevia.kidbreath.utils.dp2px
import com.allevia.kidbreath.utils.getCurrentDate

/**
 * Wires the header buttons, the select callback and the month-change callback to one tracked date;
 * when window is null, a clicked date leaves the popup open.
 */
private fun setCalendarListeners(
    binding: LayoutCarlendarBinding,
    listener: CalendarChangeListener?,
    interceptListener: OnCalendarInterceptListener? = null,
    window: PopupWindow?=null
){
    // These local vars are captured by every lambda below and start from the calendar's current
    // date; they are the only state shared between the buttons and the selection.
    var year = binding.calendarView.curYear
    var month = binding.calendarView.curMonth
    var day = binding.calendarView.curDay
    arrayOf<View>(binding.tvLastYear, binding.tvLastMonth, binding.tvNextYear, binding.tvNextMonth).clicks(100L) {
        when (id) {
            R.id.tvLastYear -> {
                // Year steps keep the month and day unchanged.
                year--
                binding.calendarView.scrollToCalendar(year, month, day)
            }

            R.id.tvNextYear -> {
                year++
                binding.calendarView.scrollToCalendar(year, month, day)
            }

            R.id.tvLastMonth -> {
                // Wraps across the year and resets to day 1, so 2024-01-15 becomes 2023-12-01.
                if (month == 1) { month = 12; year-- } else month--
                day = 1
                binding.calendarView.scrollToCalendar(year, month, day)
            }

            R.id.tvNextMonth -> {
                // Mirror of the previous-month case, so 2024-12-20 becomes 2025-01-01.
                if (month == 12) { month = 1; year++ } else month++
                day = 1
                binding.calendarView.scrollToCalendar(year, month, day)
            }
        }
        // Runs for every header button with the new tracked values.
        listener?.calendarChange(year, month, day)
    }
    // Installs the intercept listener only when one is given.
    interceptListener?.run {
        binding.calendarView.setOnCalendarInterceptListener(this)
    }
    binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
        override fun onCalendarOutOfRange(calendar: Calendar?) {
        }
        override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
            // Copies the chosen date into the tracked vars so later header steps start from it,
            // shows it zero-padded (for example 2024-03-07) and reports it.
            calendar?.run {
                year = calendar.year
                month = calendar.month
                day = calendar.day
                binding.tvTitle.text = "%04d-%02d-%02d".format(year, month, day)
                listener?.calendarChange(year, month, day)
                // Only a user click closes the window, and nothing closes when window is null.
                if(isClick){
                    window?.dismiss()
                }
            }
        }
    })
    binding.calendarView.setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {
        // These parameters shadow the tracked vars, so moving to another month does not update
        // them; the view only scrolls to day 1 of that month.
        override fun onMonthChange(year: Int, month: Int) {
            binding.calendarView.scrollToCalendar(year, month, 1)
        }
    })
}

fun Context.showCalendarPW(
    view: View,
    @LayoutRes
    layoutResId: Int = R.layout.layout_carlendar,
    listener: CalendarChangeListener? = null,
    interceptListener: OnCalendarInterceptListener? = null
) {

    val binding = LayoutCarlendarBinding.bind(View.inflate(this, layoutResId, null))
    // Fixed 250 dp square that is focusable and touchable outside, shown directly under the anchor
    // with no offset.
    val window = PopupWindow(binding.root, dp2px(250f), dp2px(250f))
    window.isOutsideTouchable = true
    window.isFocusable = true
    window.isTouchable = true
    binding.root.measure(0, 0)
    window.showAsDropDown(view, 0, 0)

    // Starts with the title from getCurrentDate, which the select callback replaces with the
    // formatted chosen date.
    binding.tvTitle.text = getCurrentDate()

    // No window is passed, so selecting a date leaves this popup open.
    setCalendarListeners(binding,listener,interceptListener)
}

fun Context.showDisCalendarPW(
    view: View,
    @LayoutRes
    layoutResId: Int = R.layout.layout_carlendar,
    listener: CalendarChangeListener? = null,
    interceptListener: OnCalendarInterceptListener? = null
) {

    val binding = LayoutCarlendarBinding.bind(View.inflate(this, layoutResId, null))
    val window = PopupWindow(binding.root, dp2px(250f), dp2px(250f))
    window.isOutsideTouchable = true
    window.isFocusable = true
    window.isTouchable = true
    binding.root.measure(0, 0)
    window.showAsDropDown(view, 0, 0)

    binding.tvTitle.text = getCurrentDate()

   // Passing the window makes a clicked date dismiss the popup, which is the one difference from
   // showCalendarPW.
   setCalendarListeners(binding,listener,interceptListener,window)
}
