package com.google.android.material.datepicker;

/**
 * A date picker calendar's year list (the library's YearGridAdapter) as the year click merged into
 * app.screens.ItemClickListener reads it: its calendar. The library members that click stands on
 * are package-private, so these thin delegates (x_2, l_2, o_2, c_2) live in the library's package.
 */
public final class x_2 {
    public final l_2 c;

    public x_2(MaterialCalendar<?> calendar) {
        this.c = new l_2(calendar);
    }
}
