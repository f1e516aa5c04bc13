/*
 * Exercises small support classes one at a time under Robolectric with native graphics, so drawing
 * into a Bitmap gives real pixel colours. Each test builds its input by hand: a byte buffer laid
 * out as a table and its vtable, a three-sample curve, a tinted drawable state, and Glide
 * transition options. The assertions check computed offsets, interpolated values, copy behaviour
 * and equality.
 */
package app.buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.animation.LookupInterpolator;
import app.drawable.DrawableWrapper;
import app.drawable.DrawableWrapperState;
import utils.Utf8Codec;

/** The small library pieces: a FlatBuffers table, a lookup-table curve, a tint wrapper's state, Glide's transition options. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryPiecesTest {

    @Test
    public void tableReadsItsFieldsThroughItsVtable() {
        ByteBuffer buffer = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(0, (short) 8);   // vtable: its own length,
        buffer.putShort(2, (short) 8);   // the table's length,
        buffer.putShort(4, (short) 4);   // field 0 at table + 4,
        buffer.putShort(6, (short) 0);   // field 1 absent
        buffer.putInt(8, 8);             // table at 8: its vtable is 8 bytes back
        buffer.putInt(12, 1234);         // field 0

        Table table = new Table() { };
        // init takes the table's offset; the int stored there is subtracted from it to find the
        // vtable, here 8 - 8 = 0.
        table.init(8, buffer);

        // getVtableField takes a byte offset into the vtable: 4 reads field 0's entry, which is 4,
        // so the value sits at 8 + 4 = 12; 6 is the absent field and 8 lies past the 8-byte
        // vtable, so both give 0.
        assertEquals(1234, buffer.getInt(table.position + table.getVtableField(4)));
        assertEquals(0, table.getVtableField(6));
        assertEquals(0, table.getVtableField(8));
        assertNotNull(Utf8Codec.instance);
    }

    @Test
    public void lookupInterpolatorFollowsItsTableBetweenSamples() {
        // Three samples spread over 0..1 in steps of 0.5: input 0.25 lies halfway between 0 and
        // 0.1, giving 0.05, and 0.75 lies halfway between 0.1 and 1, giving 0.55.
        LookupInterpolator curve = new LookupInterpolator(new float[]{0f, 0.1f, 1f}) { };

        assertEquals(0.05f, curve.getInterpolation(0.25f), 1e-6f);
        assertEquals(0.1f, curve.getInterpolation(0.5f), 1e-6f);
        assertEquals(0.55f, curve.getInterpolation(0.75f), 1e-6f);
        // Inputs outside 0..1 map exactly onto the first and last samples, with zero tolerance.
        assertEquals(0f, curve.getInterpolation(-1f), 0f);
        assertEquals(1f, curve.getInterpolation(2f), 0f);
    }

    @Test
    public void drawableStateMakesTintedCopiesOfTheWrappedDrawable() {
        // Built with no source state and filled field by field; the second state below is copied
        // from this one.
        DrawableWrapperState state = new DrawableWrapperState(null);
        state.wrappedState = new ColorDrawable(Color.BLUE).getConstantState();
        state.tintList = ColorStateList.valueOf(Color.RED);
        state.changingConfigs = ActivityInfo.CONFIG_ORIENTATION;

        Drawable first = state.newDrawable();
        Drawable second = new DrawableWrapperState(state).newDrawable(null);

        // Each newDrawable call wraps its own copy of the wrapped drawable, so the two never share
        // it, while first still reports the original state as its constant state.
        assertNotSame(((DrawableWrapper) first).getDrawable(), ((DrawableWrapper) second).getDrawable());
        assertSame(state, first.getConstantState());
        // The orientation flag set on the state must appear in the changing configurations it
        // reports.
        assertTrue((state.getChangingConfigurations() & ActivityInfo.CONFIG_ORIENTATION) != 0);
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        second.setBounds(0, 0, 1, 1);
        second.draw(new Canvas(pixel));
        // Drawing the blue drawable through the copied state gives red, so the tint list carried
        // over to the copy.
        assertEquals(Color.RED, pixel.getPixel(0, 0));
    }

    @Test
    public void transitionOptionsCopiesAreEqual() {
        com.bumptech.glide.NoTransitionOptions options = new com.bumptech.glide.NoTransitionOptions();
        com.bumptech.glide.NoTransitionOptions copy = options.clone();

        // clone gives a distinct object that is equal and has the same hash code; a String is not
        // equal to it.
        assertNotSame(options, copy);
        assertEquals(options, copy);
        assertEquals(options.hashCode(), copy.hashCode());
        assertNotEquals(options, "options");
    }
}
