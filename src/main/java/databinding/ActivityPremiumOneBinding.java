/*
 * Holds the premium screen's views as final fields, each set once by the constructor. The
 * lifetime, monthly and yearly plans each have a container, an image and text fields. getRoot
 * narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/** View binding of activity_premium_one: the views PremiumActivityOne finds and keeps. */
public final class ActivityPremiumOneBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * One image per plan, in the same lifetime, monthly, yearly order as the plan containers.
     */
    public final ImageView imgLifetime;
    public final ImageView imgMonthly;
    public final ImageView imgYearly;
    public final ScrollingPagerIndicator indicator;
    /** layout_Continue: the Continue button. */
    public final ConstraintLayout btnPurchase;
    public final ConstraintLayout layoutPremiumLifetime;
    public final ConstraintLayout layoutPremiumMonthly;
    /** layoutPremiumType: the plans, shown once the store's product details arrive. */
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout layoutPremiumYearly;
    /** loadProducts: shown until the product details arrive. */
    public final ProgressBar loadingView;
    public final ImageView premiumCross;
    public final TextView tvCancelAnytime;
    public final TextView tvContinueDes;
    public final TextView tvContinueTitle;
    /**
     * tvLifetime, tvMonthly and tvYearly are separate from the price fields below. The yearly
     * price field is tvYearlyPricePerMonth, and the lifetime one is spelled tvlifetimePrice.
     */
    public final TextView tvLifetime;
    public final TextView tvMonthly;
    public final TextView tvMonthlyPrice;
    public final TextView tvYearly;
    public final TextView tvYearlyPricePerMonth;
    public final TextView tvlifetimePrice;
    public final ViewPager2 viewPager;
    /** yearlyPercentOff: the yearly plan's saving against twelve months. */
    public final TextView discountText;

    /**
     * Takes twenty-three views in field order. Six are ConstraintLayouts, four are ImageViews and
     * ten are TextViews, so a swapped pair of the same type compiles silently and shows text or a
     * click on the wrong view.
     */
    public ActivityPremiumOneBinding(ConstraintLayout rootView, ImageView imgLifetime, ImageView imgMonthly,
            ImageView imgYearly, ScrollingPagerIndicator indicator, ConstraintLayout btnPurchase,
            ConstraintLayout layoutPremiumLifetime, ConstraintLayout layoutPremiumMonthly,
            ConstraintLayout contentLayout, ConstraintLayout layoutPremiumYearly, ProgressBar loadingView,
            ImageView premiumCross, TextView tvCancelAnytime, TextView tvContinueDes,
            TextView tvContinueTitle, TextView tvLifetime, TextView tvMonthly, TextView tvMonthlyPrice,
            TextView tvYearly, TextView tvYearlyPricePerMonth, TextView tvlifetimePrice,
            ViewPager2 viewPager, TextView discountText) {
        this.rootView = rootView;
        this.imgLifetime = imgLifetime;
        this.imgMonthly = imgMonthly;
        this.imgYearly = imgYearly;
        this.indicator = indicator;
        this.btnPurchase = btnPurchase;
        this.layoutPremiumLifetime = layoutPremiumLifetime;
        this.layoutPremiumMonthly = layoutPremiumMonthly;
        this.contentLayout = contentLayout;
        this.layoutPremiumYearly = layoutPremiumYearly;
        this.loadingView = loadingView;
        this.premiumCross = premiumCross;
        this.tvCancelAnytime = tvCancelAnytime;
        this.tvContinueDes = tvContinueDes;
        this.tvContinueTitle = tvContinueTitle;
        this.tvLifetime = tvLifetime;
        this.tvMonthly = tvMonthly;
        this.tvMonthlyPrice = tvMonthlyPrice;
        this.tvYearly = tvYearly;
        this.tvYearlyPricePerMonth = tvYearlyPricePerMonth;
        this.tvlifetimePrice = tvlifetimePrice;
        this.viewPager = viewPager;
        this.discountText = discountText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
