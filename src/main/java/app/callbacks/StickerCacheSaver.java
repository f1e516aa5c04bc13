/*
 * The child coroutine that StickerCacheLauncher starts on the IO dispatcher. create and invoke
 * build a new instance for each run. invokeSuspend then does all the work in one pass with no
 * suspension point.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.StickerEditor.StickerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.CacheCompleteRunnable;
import databinding.CustomizeBinding;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

// Writes the sticker canvas into the cache directory, then hands the path back on the main thread.
public final class StickerCacheSaver extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CustomizeActivity activity;

    public StickerCacheSaver(CustomizeActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        StickerCacheSaver stickerCacheSaver = (StickerCacheSaver) create((CoroutineScope) scope, (Continuation) completion);
        return stickerCacheSaver.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StickerCacheSaver(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CustomizeActivity customizeActivity = this.activity;
        File cacheDir = customizeActivity.getCacheDir();
        StringBuilder pathBuilder = new StringBuilder().append(cacheDir.getAbsolutePath()).append(File.separator);

        // The name is the local time to the second plus .png; for example, 14:05:09 gives
        // yyyyMMdd_140509.png. Two saves within one second write to the same file.
        String fileName = Intrinsics.stringPlus(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()), ".png");

        // The name is never empty, so the File branch is always taken and its path string is
        // appended after the separator.
        String absolutePath = pathBuilder.append(TextUtils.isEmpty(fileName) ? null : new File(fileName)).toString();
        CustomizeBinding binding = customizeActivity.binding;

        // With no binding or sticker view, nothing is written, but the path is still posted back.
        if (binding != null) {
            StickerView stickerView = binding.stickerView;

            if (stickerView != null) {
                File file = new File(absolutePath);
                try {
                    StickerView.saveBitmap(file, stickerView.createBitmap());
                } catch (IllegalArgumentException | IllegalStateException e) {
                    Log.d("StickerView", "saveInCache: " + e);
                }
            }
        }
        // The coroutine returns post's boolean. CacheCompleteRunnable, mode 6, gets the path even
        // when no file was written, so the receiver cannot assume the file exists.
        return new Handler(Looper.getMainLooper()).post(new CacheCompleteRunnable(6, customizeActivity, absolutePath));
    }
}
