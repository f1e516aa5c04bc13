/*
 * Holder for the shared codec; the constructor ignores its argument and keeps no state.
 */
package utils;

/**
 * The UTF-8 codec FlatBuffers tables (app.buffer.Table) read their strings with.
 */
public final class Utf8Codec {
    /** The shared codec, made by the first table. */
    public static Utf8Codec instance;

    public Utf8Codec(Object unused) {
    }
}
