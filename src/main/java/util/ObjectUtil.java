/*
 * Null-tolerant equality that delegates to Objects.equals, so two nulls compare equal without a
 * separate check.
 */
package util;

import java.util.Objects;

/** Object helpers. */
public final class ObjectUtil {
    private ObjectUtil() {
    }

    /** Both null, or equal. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
