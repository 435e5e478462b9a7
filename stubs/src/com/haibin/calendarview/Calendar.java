// Stand-in for haibin CalendarView's Calendar: a date (1-based month) with a scheme text and colour.
package com.haibin.calendarview;

/**
 * Unlike the library's Calendar, equals is not overridden, so equal dates compare unequal.
 */
public class Calendar {
    private int year, month, day, schemeColor;
    private String scheme;

    public Calendar() { }

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() { return year; }
    public void setYear(int v) { year = v; }
    public int getMonth() { return month; }
    public void setMonth(int v) { month = v; }
    public int getDay() { return day; }
    public void setDay(int v) { day = v; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int v) { schemeColor = v; }
    public String getScheme() { return scheme; }
    public void setScheme(String v) { scheme = v; }
}
