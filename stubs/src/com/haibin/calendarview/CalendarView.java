// Stand-in for haibin CalendarView's CalendarView: a month grid of real dates (1-based months);
// a tap selects a day (unless intercepted), a swipe pages the month, scrollToCalendar jumps.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.text.DateFormatSymbols;
import java.util.GregorianCalendar;

/**
 * This stub draws the calendar itself as one View, with weeks always starting on Sunday and no
 * date range, whereas haibin's CalendarView is a FrameLayout of paged month views with a
 * configurable week start and range.
 */
public class CalendarView extends View {
    public interface OnCalendarSelectListener {
        /**
         * This stub never calls it because it has no date range; haibin's view calls it when a
         * chosen date falls outside its range.
         */
        void onCalendarOutOfRange(Calendar calendar);
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);
        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private static final int ACCENT = 0xFF3F8FD2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] weekDays = new DateFormatSymbols().getShortWeekdays(); // [1] = Sunday
    private final int curYear, curMonth, curDay;
    private int year, month, selYear, selMonth, selDay;
    private float downX, downY;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarInterceptListener interceptListener;

    public CalendarView(Context context) { this(context, null); }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GregorianCalendar today = new GregorianCalendar();
        year = selYear = curYear = today.get(java.util.Calendar.YEAR);
        month = selMonth = curMonth = today.get(java.util.Calendar.MONTH) + 1;
        selDay = curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public int getCurYear() { return curYear; }
    public int getCurMonth() { return curMonth; }
    public int getCurDay() { return curDay; }
    public void setOnCalendarSelectListener(OnCalendarSelectListener l) { selectListener = l; }
    public void setOnMonthChangeListener(OnMonthChangeListener l) { monthChangeListener = l; }
    public void setOnCalendarInterceptListener(OnCalendarInterceptListener l) { interceptListener = l; invalidate(); }

    /** Shows the month of the given date and selects it (the day is kept within the month). */
    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
        selYear = this.year;
        selMonth = this.month;
        selDay = Math.max(1, Math.min(day, monthShape()[1]));
        if (selectListener != null) selectListener.onCalendarSelect(calendar(selDay), false);
    }

    private void showMonth(int y, int m) {
        GregorianCalendar g = new GregorianCalendar(y, m - 1, 1);
        year = g.get(java.util.Calendar.YEAR);
        month = g.get(java.util.Calendar.MONTH) + 1;
        invalidate();
    }

    private Calendar calendar(int day) { return new Calendar(year, month, day); }

    private boolean intercepted(Calendar c) { return interceptListener != null && interceptListener.onCalendarIntercept(c); }

    /** Column of the shown month's first day (0 = Sunday) and the month's length. */
    private int[] monthShape() {
        GregorianCalendar g = new GregorianCalendar(year, month - 1, 1);
        return new int[]{g.get(java.util.Calendar.DAY_OF_WEEK) - 1, g.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)};
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Cells here are a fixed 36 dp square, whereas haibin's view takes its sizes from its
        // layout attributes.
        int size = (int) (7 * 36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthSpec), resolveSize(size, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f, ch = getHeight() / 7f, r = Math.min(cw, ch);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r * 0.36f);
        float shift = -(paint.ascent() + paint.descent()) / 2;
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) canvas.drawText(weekDays[i + 1], cw * (i + 0.5f), ch / 2 + shift, paint);
        int[] shape = monthShape();
        for (int day = 1; day <= shape[1]; day++) {
            int cell = shape[0] + day - 1;
            float x = cw * (cell % 7 + 0.5f), y = ch * (cell / 7 + 1.5f);
            boolean selected = year == selYear && month == selMonth && day == selDay;
            if (selected) {
                paint.setColor(ACCENT);
                canvas.drawCircle(x, y, r * 0.42f, paint);
            }
            boolean today = year == curYear && month == curMonth && day == curDay;
            paint.setColor(selected ? Color.WHITE : intercepted(calendar(day)) ? Color.LTGRAY : today ? ACCENT : Color.DKGRAY);
            canvas.drawText(String.valueOf(day), x, y + shift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_UP) return true;
        float dx = ev.getX() - downX;
        if (Math.abs(dx) > getWidth() / 5f) {
            showMonth(year, month + (dx < 0 ? 1 : -1));
            if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
            return true;
        }
        int col = (int) (downX * 7 / getWidth()), row = (int) (downY * 7 / getHeight()) - 1;
        int[] shape = monthShape();
        int day = row * 7 + col - shape[0] + 1;
        if (row < 0 || col > 6 || day < 1 || day > shape[1]) return true;
        performClick();
        Calendar c = calendar(day);
        if (intercepted(c)) {
            interceptListener.onCalendarInterceptClick(c, true);
            return true;
        }
        selYear = year;
        selMonth = month;
        selDay = day;
        invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(c, true);
        return true;
    }
}
