package utils;

/**
 * The UTF-8 codec FlatBuffers tables (app.buffer.Table) read their strings with. Not the app's
 * image helper, which is app.utils.ImageUtils.
 */
public final class ImageUtils {
    /** The shared codec, made by the first table. */
    public static ImageUtils instance;

    public ImageUtils(Object unused) {
    }
}
