/*
 * Holds the pro label, icon and loading bar looked up once from a row view, so an adapter can bind
 * them without repeated findViewById calls. Each lookup is cast directly, so a view of the wrong
 * type throws ClassCastException.
 */
package app.categories;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final ProgressBar loadingBar;
    public final TextView proText;

    public ProgressViewHolder(View view) {
        super(view);
        View proView = view.findViewById(R.id.tvIconPro);
        this.proText = (TextView) proView;
        View iconView = view.findViewById(R.id.categort_icon);
        this.icon = (ImageView) iconView;
        View progressView = view.findViewById(R.id.lopading_progress_bar);
        this.loadingBar = (ProgressBar) progressView;
    }
}
