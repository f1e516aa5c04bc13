/*
 * Wraps the library's Month together with a UTC Calendar set to the Month's start time and the
 * Month's month number. Both are read once at construction, so later reads never go back to the
 * Month.
 */
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

/** A month of a date picker's calendar (the library's Month, see YearGrid): its first day and number. */
public final class CalendarMonth {
    final Month month;
    /** The first day of the month, at midnight UTC. */
    public final Calendar firstDay;
    /** The month, 0 (January) to 11. */
    public final int monthOfYear;

    CalendarMonth(Month month) {
        this.month = month;
        // Using UTC keeps the instant on the first day. In a zone west of UTC, the same instant
        // would read as the evening of the day before.
        this.firstDay = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        this.firstDay.setTimeInMillis(month.timeInMillis);
        this.monthOfYear = month.month;
    }

    /** The given month of the given year. */
    public static CalendarMonth of(int year, int month) {
        // Each call builds a new wrapper and a new Calendar, so two results for the same month are
        // separate objects.
        return new CalendarMonth(Month.create(year, month));
    }
}
