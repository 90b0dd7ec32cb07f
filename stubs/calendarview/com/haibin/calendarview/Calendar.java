// Stand-in for the unserved library CalendarView (com.haibin): one day of the calendar (month is 1-12).
package com.haibin.calendarview;

import java.io.Serializable;

public class Calendar implements Serializable, Comparable<Calendar> {
    private static final long serialVersionUID = 1L;
    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private boolean currentDay;
    /**
     * Always empty in this stub, so getLunar returns "", whereas the library's Calendar carries
     * the lunar-date text.
     */
    private final String lunar = "";
    private String scheme;
    private int schemeColor;

    public Calendar() { }

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }
    public boolean isCurrentMonth() { return currentMonth; }
    public void setCurrentMonth(boolean currentMonth) { this.currentMonth = currentMonth; }
    public boolean isCurrentDay() { return currentDay; }
    public void setCurrentDay(boolean currentDay) { this.currentDay = currentDay; }
    public String getLunar() { return lunar; }
    public String getScheme() { return scheme; }
    public int getSchemeColor() { return schemeColor; }
    /**
     * This stub has no setter for scheme, so this is always false, whereas the library offers
     * setScheme.
     */
    public boolean hasScheme() { return scheme != null && scheme.length() > 0; }

    /** Start of this day in the default time zone. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    int key() { return year * 10000 + month * 100 + day; }

    @Override
    public int compareTo(Calendar o) { return Integer.compare(key(), o.key()); }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() { return key(); }

    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
