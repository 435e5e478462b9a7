// Stand-in for haibin CalendarView's CalendarLayout: a plain container around the CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarLayout extends FrameLayout {
    public CalendarLayout(Context context) { super(context); }
    public CalendarLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
