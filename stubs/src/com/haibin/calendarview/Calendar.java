// Stand-in for haibin CalendarView's Calendar: one date (1-based month) with an optional scheme
// (a mark text and its colour).
package com.haibin.calendarview;

public class Calendar {
    private int year, month, day, schemeColor;
    private String scheme;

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

    @Override
    public String toString() { return String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month, day); }
}
