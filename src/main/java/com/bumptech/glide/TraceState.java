/*
 * Reports whether androidx system tracing is enabled by delegating to Trace.isEnabled.
 */
package com.bumptech.glide;

import androidx.tracing.Trace;

/** Whether system tracing is on, so start-up steps are worth tracing. */
public final class TraceState {
    private TraceState() {
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
