/*
 * A single-method callback; the mockup is identified only by its string.
 */
package app.listeners;

/** Told which mockup (colour swatch) to show behind the design on the save screen. */
public interface MockupClickListener {
    void loadMockup(String mockupUrl);
}
