/*
 * Holds the views of one icon row, looked up once when the holder is built so binding code can
 * reuse them without searching the view tree again.
 */
package app.categories;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryIconViewHolder extends RecyclerView.ViewHolder {
    public final ImageView categoryIcon;
    public final ProgressBar loadingBar;
    public final ConstraintLayout rowLayout;
    public final TextView proIconText;

    public CategoryIconViewHolder(View view) {
        super(view);
        // Each lookup is checked before its cast. A layout without one of these ids fails at the
        // check with a null error, and a view of another type fails the cast, so the row layout
        // must supply all four views.
        View iconView = view.findViewById(R.id.categort_icon);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
        this.categoryIcon = (ImageView) iconView;
        View progressView = view.findViewById(R.id.lopading_progress_bar);
        Intrinsics.checkNotNullExpressionValue(progressView, "findViewById(...)");
        this.loadingBar = (ProgressBar) progressView;
        View layoutView = view.findViewById(R.id.main_row_layout);
        Intrinsics.checkNotNullExpressionValue(layoutView, "findViewById(...)");
        this.rowLayout = (ConstraintLayout) layoutView;
        View proView = view.findViewById(R.id.tvIconPro);
        Intrinsics.checkNotNullExpressionValue(proView, "findViewById(...)");
        this.proIconText = (TextView) proView;
    }
}
