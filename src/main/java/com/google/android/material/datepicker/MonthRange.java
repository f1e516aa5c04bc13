/*
 * Snapshots the first and last months of a CalendarConstraints into two CalendarMonth wrappers
 * when the range is built.
 */
package com.google.android.material.datepicker;

/** The months a date picker may show (the library's CalendarConstraints, see YearGrid): first and last. */
public final class MonthRange {
    public final CalendarMonth start;
    public final CalendarMonth end;

    MonthRange(CalendarConstraints constraints) {
        this.start = new CalendarMonth(constraints.getStart());
        this.end = new CalendarMonth(constraints.getEnd());
    }
}
