/*
 * Static argument checks; the private constructor keeps the class from being instantiated.
 */
package checks;

/** Argument checks. */
public final class Guard {
    private Guard() {
    }

    /** Throws NullPointerException for null. */
    public static void requireValid(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
