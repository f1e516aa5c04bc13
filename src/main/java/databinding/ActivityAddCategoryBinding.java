/*
 * Holds the add-category screen's views as final fields, each set once by the constructor. It has
 * three RecyclerViews, a shimmer placeholder, ad containers and toolbar controls. getRoot hands
 * back the top ConstraintLayout declared as a View.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of activity_add_category (AddCategoryActivity). */
public final class ActivityAddCategoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adFramelayout;
    public final ImageView imgBack;
    /**
     * imgSave is a TextView despite its img prefix, unlike imgBack.
     */
    public final TextView imgSave;
    public final ConstraintLayout layoutToolbar;
    /** main_recylerview: the main categories. */
    public final RecyclerView mainRecycler;
    public final LinearLayout nativeAdLayout;
    /** The sub-categories of the chosen main category. */
    public final RecyclerView rvSelectedCategory;
    /** shimmerLayoutMain */
    public final ShimmerFrameLayout shimmerLayout;
    public final ImageView showPremiumScreen;
    /** top_item_recyclerview: the items of the chosen sub-category. */
    public final RecyclerView topItemRecyclerview;

    /**
     * Arguments are assigned by position. Three RecyclerViews and several ImageViews share a type,
     * so swapping two of them still compiles but binds the wrong view.
     */
    public ActivityAddCategoryBinding(ConstraintLayout root, FrameLayout adFramelayout, ImageView imgBack, TextView imgSave,
            ConstraintLayout layoutToolbar, RecyclerView mainRecycler, LinearLayout nativeAdLayout,
            RecyclerView rvSelectedCategory, ShimmerFrameLayout shimmerLayout, ImageView showPremiumScreen,
            RecyclerView topItemRecyclerview) {
        this.root = root;
        this.adFramelayout = adFramelayout;
        this.imgBack = imgBack;
        this.imgSave = imgSave;
        this.layoutToolbar = layoutToolbar;
        this.mainRecycler = mainRecycler;
        this.nativeAdLayout = nativeAdLayout;
        this.rvSelectedCategory = rvSelectedCategory;
        this.shimmerLayout = shimmerLayout;
        this.showPremiumScreen = showPremiumScreen;
        this.topItemRecyclerview = topItemRecyclerview;
    }

    /**
     * Declared as returning a View, so callers that need ConstraintLayout methods read the root
     * field instead.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
