/*
 * Click handler for a five-star rating row, where kind picks which star the handler stands for.
 * All handlers are built over the same five ImageViews and a single IntRef. A click sets every
 * star up to and including its own to the selected drawable and the rest to unselected. It then
 * writes the star count into the shared IntRef, where the caller can read it.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

// Lights the stars up to the clicked one (kind + 1) and stores that rating.
public final class RatingStarClickListener implements View.OnClickListener {

    /**
     * The holder is shared and mutable, so the last click wins. For example, clicking star 4 and
     * then star 2 leaves element at 2.
     */
    public final IntRef ratingValue;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    /**
     * 0 to 3 pick stars one to four. Every other value, including negatives, acts as star five and
     * rates 5.
     */
    public final int kind;

    public RatingStarClickListener(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, IntRef ratingValue, int kind) {
        this.kind = kind;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.ratingValue = ratingValue;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ImageView star5 = this.star5;
        ImageView star4 = this.star4;
        ImageView star3 = this.star3;
        ImageView star2 = this.star2;
        ImageView star1 = this.star1;
        IntRef ratingValue = this.ratingValue;
        switch (kind) {
            case 0:
                // The check comes after the fields are read but before any repaint, so a null
                // IntRef fails with every star unchanged.
                Intrinsics.checkNotNullParameter(ratingValue, "$ratingValue");

                star1.setImageResource(R.drawable.star_selected);
                star2.setImageResource(R.drawable.star_unselected);
                star3.setImageResource(R.drawable.star_unselected);
                star4.setImageResource(R.drawable.star_unselected);
                star5.setImageResource(R.drawable.star_unselected);

                // Only the rating value is stored here; nothing else happens on click.
                ratingValue.element = 1;

                return;
            case 1:
                Intrinsics.checkNotNullParameter(ratingValue, "$ratingValue");

                star1.setImageResource(R.drawable.star_selected);
                star2.setImageResource(R.drawable.star_selected);
                star3.setImageResource(R.drawable.star_unselected);
                star4.setImageResource(R.drawable.star_unselected);
                star5.setImageResource(R.drawable.star_unselected);

                ratingValue.element = 2;

                return;
            case 2:
                Intrinsics.checkNotNullParameter(ratingValue, "$ratingValue");

                star1.setImageResource(R.drawable.star_selected);
                star2.setImageResource(R.drawable.star_selected);
                star3.setImageResource(R.drawable.star_selected);
                star4.setImageResource(R.drawable.star_unselected);
                star5.setImageResource(R.drawable.star_unselected);

                ratingValue.element = 3;

                return;
            case 3:
                Intrinsics.checkNotNullParameter(ratingValue, "$ratingValue");

                star1.setImageResource(R.drawable.star_selected);
                star2.setImageResource(R.drawable.star_selected);
                star3.setImageResource(R.drawable.star_selected);
                star4.setImageResource(R.drawable.star_selected);
                star5.setImageResource(R.drawable.star_unselected);

                ratingValue.element = 4;

                return;
            default:
                Intrinsics.checkNotNullParameter(ratingValue, "$ratingValue");

                star1.setImageResource(R.drawable.star_selected);
                star2.setImageResource(R.drawable.star_selected);
                star3.setImageResource(R.drawable.star_selected);
                star4.setImageResource(R.drawable.star_selected);
                star5.setImageResource(R.drawable.star_selected);

                ratingValue.element = 5;

                return;
        }
    }
}
