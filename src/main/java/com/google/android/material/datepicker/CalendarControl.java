/*
 * Wraps one MaterialCalendar. The month range and the shown month are copied into wrapper objects
 * once, at construction. setCurrentMonth moves the calendar first and then updates the cached
 * currentMonth, which keeps the two in step.
 */
package com.google.android.material.datepicker;

/** A date picker's MaterialCalendar (see YearGrid): its allowed months, the month it shows, its view. */
public final class CalendarControl {
    private final MaterialCalendar<?> calendar;
    public final MonthRange constraints;
    /**
     * This field is public and mutable. Assigning it directly does not move the calendar; only
     * setCurrentMonth does.
     */
    public CalendarMonth currentMonth;

    CalendarControl(MaterialCalendar<?> calendar) {
        this.calendar = calendar;
        this.constraints = new MonthRange(calendar.getCalendarConstraints());
        this.currentMonth = new CalendarMonth(calendar.getCurrentMonth());
    }

    /** Shows the given month. */
    public final void setCurrentMonth(CalendarMonth month) {
        calendar.setCurrentMonth(month.month);
        this.currentMonth = month;
    }

    /** Shows the days of the month (1) or the list of years (2). */
    public final void setSelector(int selector) {
        // Any value other than 1, such as 0 or 2, selects the year list.
        calendar.setSelector(selector == 1 ? MaterialCalendar.CalendarSelector.DAY : MaterialCalendar.CalendarSelector.YEAR);
    }
}
