package com.google.android.material.datepicker;

/** The months a date picker may show (the library's CalendarConstraints, see x_2): first and last. */
public final class c_2 {
    public final o_2 o;
    public final o_2 p;

    c_2(CalendarConstraints constraints) {
        this.o = new o_2(constraints.getStart());
        this.p = new o_2(constraints.getEnd());
    }
}
