/*
 * Filters the adapter's sub-category rows for the search box. performFiltering builds a result
 * list from adapter.initialChildren, and publishResults puts it into adapter.subCategories,
 * toggles the empty-state header and redraws. Filter runs performFiltering on a worker thread and
 * publishResults on the UI thread.
 */
package app.categories;

import android.view.View;
import android.widget.Filter;

import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.SubCategories_ModelClass;

import java.util.ArrayList;
import java.util.List;

/**
 * The Templates search: keeps the rows whose sub-category name contains the typed text (ignoring
 * case), shows "no match found" when none does, and brings the full list back for an empty text.
 */
public final class CategoryFilter extends Filter {
    public final MainCategoryAdapter adapter;

    public CategoryFilter(MainCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence text) {
        // Null text counts as empty, and the query is trimmed and lowercased; for example, "  Lov
        // " matches a row named "Lovely Hearts".
        String query = text == null ? "" : text.toString().trim().toLowerCase();
        // An empty query returns initialChildren itself, not a copy.
        List matches = adapter.initialChildren;
        if (!query.isEmpty()) {
            matches = new ArrayList();
            for (Object item : adapter.initialChildren) {
                String name = ((SubCategories_ModelClass) item).getSubCategoryName();
                // A row with a null name never matches.
                if (name != null && name.toLowerCase().contains(query)) {
                    matches.add(item);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence text, FilterResults results) {
        adapter.subCategories = (List) results.values;
        // The header shows only when no rows are left.
        adapter.headerView.setVisibility(results.count == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
