/*
 * Runs the wrapped action on each tap unless the public armed flag is set; nothing in this class
 * writes armed or lastTapTime, so both hold whatever callers assign.
 */
package app.widget;

/**
 * Lets a tap through unless it comes within 300 ms of the one before (TouchListener's default
 * kind keeps the timing and sets armed).
 */
public final class ClickDebouncer {
    public long lastTapTime;
    /** True while the tap being handled came too soon after the last one. */
    public boolean armed;
    private final Runnable action;

    public ClickDebouncer(Runnable action) {
        this.action = action;
    }

    public void handleTap() {
        if (!armed) {
            action.run();
        }
    }
}
