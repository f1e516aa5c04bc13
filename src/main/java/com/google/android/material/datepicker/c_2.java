package com.google.android.material.datepicker;

/** The months a date picker may show (the library's CalendarConstraints): first and last. */
public final class c_2 {
    public final o_2 o;
    public final o_2 p;

    public c_2(o_2 start, o_2 end) {
        this.o = start;
        this.p = end;
    }
}
