/*
 * Turns touches into delayed sticker moves or timed taps. Kinds 0 to 3 take a CustomizeActivity
 * and, for every event passed to them, post a MoveStickerRunnable to run 500 ms later on the main
 * thread. They then consume the event by returning true. Any other kind takes a ClickDebouncer and
 * acts only on ACTION_UP, timing the gap since the last tap before calling handleTap. It returns
 * false so the view still handles the touch.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;

import app.widget.ClickDebouncer;
import kotlin.jvm.internal.Intrinsics;

public final class TouchListener
    implements View.OnTouchListener
{
    public final Object target;
    public final int kind;

    public TouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                CustomizeActivity activity = (CustomizeActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every event posts its own runnable, so a press and release posts at least two.
                new Handler(Looper.getMainLooper()).postDelayed(new MoveStickerRunnable(activity, 0), 500L);
                return true;
            }
            case 1: {
                CustomizeActivity activity = (CustomizeActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Touch kind 1 maps to MoveStickerRunnable kind 2 (Down), and touch kind 2 to kind 1
                // (Right).
                new Handler(Looper.getMainLooper()).postDelayed(new MoveStickerRunnable(activity, 2), 500L);
                return true;
            }
            case 2: {
                CustomizeActivity activity = (CustomizeActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                new Handler(Looper.getMainLooper()).postDelayed(new MoveStickerRunnable(activity, 1), 500L);
                return true;
            }
            case 3: {
                CustomizeActivity activity = (CustomizeActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                new Handler(Looper.getMainLooper()).postDelayed(new MoveStickerRunnable(activity, 3), 500L);
                return true;
            }
            default: {
                ClickDebouncer clickDebouncer = (ClickDebouncer) this.target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long now = System.currentTimeMillis();
                    long elapsed = now - clickDebouncer.lastTapTime;
                    // A tap counts as quick only when the gap is from 0 to 300 ms inclusive. With
                    // the last tap at 1000 and this one at 1200, the gap is 200 and armed stays as
                    // it was. At 1800 after 1400 the gap is 400, so armed is cleared first. A
                    // negative gap, as from a clock set back, also counts as slow.
                    boolean inThreshold = elapsed >= 0;
                    boolean withinLimit = elapsed <= 300L;
                    boolean useThreshold = inThreshold && withinLimit;
                    if (!useThreshold) {
                        clickDebouncer.armed = false;
                    }
                    clickDebouncer.handleTap();
                    // Re-armed after handleTap and stamped afterwards, so the next tap measures
                    // from the end of this one.
                    clickDebouncer.armed = true;
                    clickDebouncer.lastTapTime = System.currentTimeMillis();
                }
                break;
            }
        }
        return false;
    }
}
