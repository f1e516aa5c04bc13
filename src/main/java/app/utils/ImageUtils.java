/*
 * Static helpers: isNetworkAvailable reports whether the active network is connected, and
 * saveBitmap turns any drawable into a Bitmap and hands it to StickerView.saveBitmap at
 * filesDir/name.
 */
package app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.StickerEditor.StickerView;

import java.io.File;

/** Network check and the cache of downloaded images under filesDir. */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Saves a downloaded image as filesDir/name (PNG), where the screens look for it before they
     * download it again. The name may hold folders.
     */
    public static void saveBitmap(Context context, String name, Drawable drawable) {
        Bitmap bitmap;
        // A BitmapDrawable's own bitmap is written unchanged, so no copy is drawn.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below
            // 1, so Math.max turns that into 1; a 200 by -1 drawable becomes a 200 by 1 bitmap.
            bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                    Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The bounds must cover the canvas, or the drawable draws within whatever bounds it
            // had before.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        StickerView.saveBitmap(new File(context.getFilesDir().getPath() + "/" + name), bitmap);
    }
}
