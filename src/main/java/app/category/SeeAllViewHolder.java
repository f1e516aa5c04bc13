/*
 * Caches the thumbnail image, loading progress bar and PRO badge text of one see-all row, looked
 * up once so SeeAllAdapter's binds set them directly.
 */
package app.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class SeeAllViewHolder extends RecyclerView.ViewHolder {

    public final ImageView thumbnail;
    public final ProgressBar progressBar;
    public final TextView proBadge;

    public SeeAllViewHolder(View itemView) {
        super(itemView);
        // Find and assign views from the layout
        View thumbnailView = itemView.findViewById(R.id.categort_icon);
        // Each lookup is checked: a layout missing the id throws here, and a view of another type
        // throws at its cast. The thumbnail uses the same id as the icon in CategoryViewHolder.
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "findViewById(...)");
        this.thumbnail = (ImageView) thumbnailView;

        View progressView = itemView.findViewById(R.id.lopading_progress_bar);
        Intrinsics.checkNotNullExpressionValue(progressView, "findViewById(...)");
        this.progressBar = (ProgressBar) progressView;

        View badgeView = itemView.findViewById(R.id.tvIconPro);
        Intrinsics.checkNotNullExpressionValue(badgeView, "findViewById(...)");
        this.proBadge = (TextView) badgeView;
    }
}
