package compat;

import java.util.WeakHashMap;

/** Per-view state kept for the views' lifetime: each view's property animator. */
public final class ViewRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewRegistry() {
    }
}
