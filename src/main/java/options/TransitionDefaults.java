/*
 * Holds one shared DefaultOption; the private constructor stops anyone from making instances.
 */
package options;

/** Shared defaults: DEFAULT is the default transition of Glide's transition options. */
public final class TransitionDefaults {
    public static final DefaultOption DEFAULT = new DefaultOption();

    private TransitionDefaults() {
    }
}
