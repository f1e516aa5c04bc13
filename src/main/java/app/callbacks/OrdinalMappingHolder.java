/*
 * Builds a table indexed by ChangeType ordinal, where ordinals 0, 1 and 2 get 1, 2 and 3. Any
 * further ordinal keeps 0. Each assignment catches NoSuchFieldError, so one failure still lets the
 * rest run.
 */
package app.callbacks;

/**
 * Maps enum ordinals to switch indices.
 */
public abstract class OrdinalMappingHolder {
    public static final int[] originalCreated;

    static {
        int[] mapping = new int[history.StickerChange.ChangeType.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        originalCreated = mapping;
    }
}
