/*
 * Holds the main and indicator ImageViews of one itemlayout_howtouse row, looked up once when the
 * holder is created so each bind can reuse them.
 */
package app.howtouse;

import android.view.View;
import android.widget.ImageView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView mainImage;
    public final ImageView indicatorImage;

    public ImageViewHolder(View view) {
        super(view);
        View mainImageView = view.findViewById(R.id.imgMain);
        // Throws NullPointerException if the inflated layout has no view with this id.
        Intrinsics.checkNotNullExpressionValue(mainImageView, "findViewById(...)");
        this.mainImage = (ImageView) mainImageView;
        View indicatorImageView = view.findViewById(R.id.imgIndicater);
        Intrinsics.checkNotNullExpressionValue(indicatorImageView, "findViewById(...)");
        this.indicatorImage = (ImageView) indicatorImageView;
    }
}
