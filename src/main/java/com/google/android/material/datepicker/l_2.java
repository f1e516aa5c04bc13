package com.google.android.material.datepicker;

/**
 * The date picker's calendar (the library's MaterialCalendar): the month it shows, the months it
 * may show, and whether it shows the days of a month or the years.
 */
public final class l_2 {
    /** Selector values: the days of the current month, or the grid of years. */
    public static final int DAY = 1;
    public static final int YEAR = 2;

    public final c_2 q;
    public o_2 r;
    public int selector = DAY;

    public l_2(c_2 constraints, o_2 currentMonth) {
        this.q = constraints;
        this.r = currentMonth;
    }

    /** Shows the given month. */
    public final void h(o_2 month) {
        this.r = month;
    }

    /** Shows the days (DAY) or the years (YEAR). */
    public final void i(int selector) {
        this.selector = selector;
    }
}
