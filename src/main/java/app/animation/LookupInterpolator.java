/*
 * Maps an input fraction to an output using a table of evenly spaced samples: it finds the two
 * samples around the input and passes them, with a weight, to ViewColors.lerp.
 */
package app.animation;

import android.view.animation.Interpolator;

import views.ViewColors;

public abstract class LookupInterpolator implements Interpolator {

    public final float[] mValues;
    public final float mStepSize;

    public LookupInterpolator(float[] values) {
        mValues = values;
        mStepSize = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }

        float[] values = mValues;
        // Position is the segment index, capped at length minus 2 so position plus 1 stays in
        // bounds. Example: five values give a step of 0.25, and input 0.6 gives position 2,
        // quantized 0.5 and weight 0.4.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float quantized = position * mStepSize;
        float diff = input - quantized;
        float weight = diff / mStepSize;

        return ViewColors.lerp(
                values[position + 1], values[position], weight, values[position]);
    }
}
