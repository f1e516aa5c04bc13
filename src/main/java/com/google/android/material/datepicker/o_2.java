package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

/** A month of a date picker's calendar (the library's Month, see x_2): its first day and number. */
public final class o_2 {
    final Month month;
    /** The first day of the month, at midnight UTC. */
    public final Calendar o;
    /** The month, 0 (January) to 11. */
    public final int p;

    o_2(Month month) {
        this.month = month;
        this.o = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        this.o.setTimeInMillis(month.timeInMillis);
        this.p = month.month;
    }

    /** The given month of the given year. */
    public static o_2 a(int year, int month) {
        return new o_2(Month.create(year, month));
    }
}
