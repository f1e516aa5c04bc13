package com.google.android.material.datepicker;

/** A date picker's MaterialCalendar (see x_2): its allowed months, the month it shows, its view. */
public final class l_2 {
    private final MaterialCalendar<?> calendar;
    public final c_2 q;
    public o_2 r;

    l_2(MaterialCalendar<?> calendar) {
        this.calendar = calendar;
        this.q = new c_2(calendar.getCalendarConstraints());
        this.r = new o_2(calendar.getCurrentMonth());
    }

    /** Shows the given month. */
    public final void h(o_2 month) {
        calendar.setCurrentMonth(month.month);
        this.r = month;
    }

    /** Shows the days of the month (1) or the list of years (2). */
    public final void i(int selector) {
        calendar.setSelector(selector == 1 ? MaterialCalendar.CalendarSelector.DAY : MaterialCalendar.CalendarSelector.YEAR);
    }
}
