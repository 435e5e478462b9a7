// Stand-in for haibin CalendarView's CalendarView: draws one month (1-based) as a grid of its real
// dates, Sunday first, under a week-day row; today in colour and the selected day in a filled circle.
// A tap on a day selects it (onCalendarSelect, isClick true) unless the intercept listener claims it;
// a horizontal swipe pages the month (onMonthChange); scrollToCalendar shows and selects a date.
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

public class CalendarView extends View {
    public interface OnCalendarSelectListener {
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

    private static final int MIN_YEAR = 1900, MAX_YEAR = 2099, ACCENT = 0xFF3F8FD2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] weekDays = new DateFormatSymbols().getShortWeekdays(); // [1] = Sunday
    private final float dp;
    private final int curYear, curMonth, curDay;
    private int year, month, selYear, selMonth, selDay;
    private float downX, downY;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarInterceptListener interceptListener;

    public CalendarView(Context context) { this(context, null); }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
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
        GregorianCalendar g = new GregorianCalendar(year, month - 1, 1);
        int y = g.get(java.util.Calendar.YEAR), m = g.get(java.util.Calendar.MONTH) + 1;
        int d = Math.max(1, Math.min(day, g.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)));
        if (y < MIN_YEAR || y > MAX_YEAR) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(calendar(y, m, d));
            return;
        }
        this.year = selYear = y;
        this.month = selMonth = m;
        selDay = d;
        invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(calendar(y, m, d), false);
    }

    private static Calendar calendar(int y, int m, int d) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        return c;
    }

    private boolean intercepted(int day) {
        return interceptListener != null && interceptListener.onCalendarIntercept(calendar(year, month, day));
    }

    /** Column of the month's first day (0 = Sunday) and the month's length. */
    private int[] monthShape() {
        GregorianCalendar g = new GregorianCalendar(year, month - 1, 1);
        return new int[]{g.get(java.util.Calendar.DAY_OF_WEEK) - 1, g.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)};
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int cell = (int) (36 * dp);
        setMeasuredDimension(resolveSize(cell * 7, widthSpec), resolveSize(cell * 7, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cw = getWidth() / 7f, ch = getHeight() / 7f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.min(cw, ch) * 0.36f);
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
                canvas.drawCircle(x, y, Math.min(cw, ch) * 0.42f, paint);
            }
            boolean today = year == curYear && month == curMonth && day == curDay;
            paint.setColor(selected ? Color.WHITE : intercepted(day) ? Color.LTGRAY : today ? ACCENT : Color.DKGRAY);
            canvas.drawText(String.valueOf(day), x, y + shift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return true;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_UP) return true;
        float dx = ev.getX() - downX;
        if (Math.abs(dx) > getWidth() / 5f) {
            GregorianCalendar g = new GregorianCalendar(year, month - 1 + (dx < 0 ? 1 : -1), 1);
            int y = g.get(java.util.Calendar.YEAR);
            if (y < MIN_YEAR || y > MAX_YEAR) return true;
            year = y;
            month = g.get(java.util.Calendar.MONTH) + 1;
            invalidate();
            if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
            return true;
        }
        int col = (int) (downX / (getWidth() / 7f)), row = (int) (downY / (getHeight() / 7f)) - 1;
        int[] shape = monthShape();
        int day = row * 7 + col - shape[0] + 1;
        if (row < 0 || col > 6 || day < 1 || day > shape[1]) return true;
        performClick();
        Calendar c = calendar(year, month, day);
        if (intercepted(day)) {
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
