package app.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

// Lights the stars up to the clicked one (kind + 1) and stores that rating.
public final class RatingStarClickListener implements View.OnClickListener {

    /**
     * A shared holder, so the rating written here is visible to whoever holds the same IntRef.
     */
    public final IntRef ratingValue;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final int kind;

    /**
     * All five listeners in one row must get the same five stars in the same order and the same
     * IntRef. star1 through star(kind + 1) are lit.
     */
    public RatingStarClickListener(ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, IntRef intRef, int i) {
        this.kind = i;
        this.star1 = imageView;
        this.star2 = imageView2;
        this.star3 = imageView3;
        this.star4 = imageView4;
        this.star5 = imageView5;
        this.ratingValue = intRef;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // The local names run backwards: imageView5 is star1 and imageView is star5.
        ImageView imageView = this.star5;
        ImageView imageView2 = this.star4;
        ImageView imageView3 = this.star3;
        ImageView imageView4 = this.star2;
        ImageView imageView5 = this.star1;
        IntRef intRef = this.ratingValue;
        // Kinds 0 to 3 give ratings 1 to 4. Any other kind, including negative values or anything
        // above 4, gives 5.
        switch (i) {
            case 0:
                int i2 = MainActivity.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(intRef, "$ratingValue");

                // Every star is set on each click, so choosing 2 after 4 turns stars 3 and 4 back
                // off.
                imageView5.setImageResource(R.drawable.star_selected);
                imageView4.setImageResource(R.drawable.star_unselected);
                imageView3.setImageResource(R.drawable.star_unselected);
                imageView2.setImageResource(R.drawable.star_unselected);
                imageView.setImageResource(R.drawable.star_unselected);

                // The value always equals the number of lit stars, e.g. kind 2 lights three stars
                // and stores 3.
                intRef.element = 1;

                return;
            case 1:
                int i3 = MainActivity.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(intRef, "$ratingValue");

                imageView5.setImageResource(R.drawable.star_selected);
                imageView4.setImageResource(R.drawable.star_selected);
                imageView3.setImageResource(R.drawable.star_unselected);
                imageView2.setImageResource(R.drawable.star_unselected);
                imageView.setImageResource(R.drawable.star_unselected);

                intRef.element = 2;

                return;
            case 2:
                int i4 = MainActivity.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(intRef, "$ratingValue");

                imageView5.setImageResource(R.drawable.star_selected);
                imageView4.setImageResource(R.drawable.star_selected);
                imageView3.setImageResource(R.drawable.star_selected);
                imageView2.setImageResource(R.drawable.star_unselected);
                imageView.setImageResource(R.drawable.star_unselected);

                intRef.element = 3;

                return;
            case 3:
                int i5 = MainActivity.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(intRef, "$ratingValue");

                imageView5.setImageResource(R.drawable.star_selected);
                imageView4.setImageResource(R.drawable.star_selected);
                imageView3.setImageResource(R.drawable.star_selected);
                imageView2.setImageResource(R.drawable.star_selected);
                imageView.setImageResource(R.drawable.star_unselected);

                intRef.element = 4;

                return;
            default:
                int i6 = MainActivity.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(intRef, "$ratingValue");

                imageView5.setImageResource(R.drawable.star_selected);
                imageView4.setImageResource(R.drawable.star_selected);
                imageView3.setImageResource(R.drawable.star_selected);
                imageView2.setImageResource(R.drawable.star_selected);
                imageView.setImageResource(R.drawable.star_selected);

                intRef.element = 5;

                return;
        }
    }
}
