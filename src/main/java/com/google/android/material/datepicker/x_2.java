package com.google.android.material.datepicker;

/** The year grid of the date picker (the library's YearGridAdapter), bound to its calendar. */
public final class x_2 {
    public final l_2 c;

    public x_2(l_2 calendar) {
        this.c = calendar;
    }
}
