/*
 * Each page is a centered TextView built in code and bound to the string at its position. The list
 * is kept by reference, so changes to it show on later binds.
 */
package app.adapters;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The premium screens' feature carousel: one page per feature text, for a ViewPager2. */
public final class PremiumPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> features;

    public PremiumPagerAdapter(List<String> features) {
        this.features = features;
    }

    /** The number of pages; the carousel's auto-advance wraps to the first page here. */
    public int getCount() {
        // Same value as getItemCount, so an empty list gives 0 pages.
        return getItemCount();
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView page = new TextView(parent.getContext());
        // ViewPager2 requires every page to fill the pager.
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        page.setGravity(Gravity.CENTER);
        // The size is in scaled pixels, the unit setTextSize uses by default.
        page.setTextSize(16);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; binding reaches
        // the TextView through itemView.
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(features.get(position));
    }
}
