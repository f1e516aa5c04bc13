/*
 * Builds one CalendarControl around the given MaterialCalendar at construction and exposes only
 * that control. Callers reach the calendar's range, shown month and selector through it.
 */
package com.google.android.material.datepicker;

/**
 * A date picker calendar's year list (the library's YearGridAdapter) as the year click merged into
 * app.screens.ItemClickListener reads it: its calendar. The library members that click stands on
 * are package-private, so these thin delegates (YearGrid, CalendarControl, CalendarMonth,
 * MonthRange) live in the library's package.
 */
public final class YearGrid {
    public final CalendarControl calendar;

    public YearGrid(MaterialCalendar<?> calendar) {
        this.calendar = new CalendarControl(calendar);
    }
}
