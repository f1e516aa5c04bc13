package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

/** A month of the date picker's calendar (the library's Month): its first day and its number. */
public final class o_2 {
    /** The first day of the month, at midnight UTC. */
    public final Calendar o;
    /** The month, 0 (January) to 11. */
    public final int p;

    private o_2(Calendar firstOfMonth) {
        this.o = firstOfMonth;
        this.p = firstOfMonth.get(Calendar.MONTH);
    }

    /** The given month of the given year. */
    public static o_2 a(int year, int month) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, 1);
        return new o_2(calendar);
    }
}
