/*
 * Holds the views of a premium purchase screen for the code that builds and drives it. Every view
 * arrives through the constructor and is stored once in a public final field. getRoot hands back
 * the top ConstraintLayout as the ViewBinding root. The four plan cards do not share one shape:
 * weekly has only a price and a percent-off text, while monthly, yearly and lifetime each add a
 * package label and a per-week price.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * View binding of activity_premium_two: the views PremiumActivityTwo finds and keeps.
 */
public final class PremiumActivityTwoBinding implements ViewBinding {
    /**
     * The top of the hierarchy; getRoot returns exactly this instance.
     */
    public final ConstraintLayout rootView;
    /**
     * A page indicator from the ru.tinkoff library; this class never attaches it to viewPager.
     */
    public final ScrollingPagerIndicator indicator;
    /** layout_Continue: the Continue button. */
    public final ConstraintLayout btnContinue;
    /**
     * The card containers for the four plans; each card's texts are separate fields below.
     */
    public final ConstraintLayout layoutPremiumLifetime;
    public final ConstraintLayout layoutPremiumMonthly;
    /** layoutPremiumType: the plans, shown once the store's product details arrive. */
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout layoutPremiumWeekly;
    public final ConstraintLayout layoutPremiumYearly;
    /**
     * Per-plan percent-off labels; every plan, weekly included, has one.
     */
    public final TextView lifetimePercentOff;
    /** loadProducts: shown until the product details arrive. */
    public final ProgressBar loadingView;
    public final TextView monthlyPercentOff;
    public final ImageView premiumCross;
    public final ImageView proAnimation;
    public final TextView tvCancelAnytime;
    public final TextView tvContinueDes;
    public final TextView tvContinueTitle;
    public final TextView tvLifetimePackage;
    public final TextView tvLifetimePrice;
    public final TextView tvLifetimePricePerWeek;
    public final TextView tvMonthlyPackage;
    public final TextView tvMonthlyPrice;
    public final TextView tvMonthlyPricePerWeek;
    /**
     * The weekly plan has only this price text, with no package or per-week label, unlike the
     * other three plans.
     */
    public final TextView tvWeeklyPrice;
    public final TextView tvYearlyPackage;
    public final TextView tvYearlyPrice;
    public final TextView tvYearlyPricePerWeek;
    /**
     * The pager is kept next to indicator, but nothing here links the two.
     */
    public final ViewPager2 viewPager;
    public final TextView weeklyPercentOff;
    public final TextView yearlyPercentOff;

    /**
     * The parameters follow the field order. Each view is stored exactly as given, with no lookup
     * and no null check, so a caller that swaps two arguments of the same type binds the wrong
     * view without any error.
     */
    public PremiumActivityTwoBinding(ConstraintLayout rootView, ScrollingPagerIndicator indicator,
            ConstraintLayout btnContinue, ConstraintLayout layoutPremiumLifetime,
            ConstraintLayout layoutPremiumMonthly, ConstraintLayout layoutContent,
            ConstraintLayout layoutPremiumWeekly, ConstraintLayout layoutPremiumYearly,
            TextView lifetimePercentOff, ProgressBar loadingView, TextView monthlyPercentOff,
            ImageView premiumCross, ImageView proAnimation, TextView tvCancelAnytime, TextView tvContinueDes,
            TextView tvContinueTitle, TextView tvLifetimePackage, TextView tvLifetimePrice,
            TextView tvLifetimePricePerWeek, TextView tvMonthlyPackage, TextView tvMonthlyPrice,
            TextView tvMonthlyPricePerWeek, TextView tvWeeklyPrice, TextView tvYearlyPackage,
            TextView tvYearlyPrice, TextView tvYearlyPricePerWeek, ViewPager2 viewPager,
            TextView weeklyPercentOff, TextView yearlyPercentOff) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.btnContinue = btnContinue;
        this.layoutPremiumLifetime = layoutPremiumLifetime;
        this.layoutPremiumMonthly = layoutPremiumMonthly;
        this.layoutContent = layoutContent;
        this.layoutPremiumWeekly = layoutPremiumWeekly;
        this.layoutPremiumYearly = layoutPremiumYearly;
        this.lifetimePercentOff = lifetimePercentOff;
        this.loadingView = loadingView;
        this.monthlyPercentOff = monthlyPercentOff;
        this.premiumCross = premiumCross;
        this.proAnimation = proAnimation;
        this.tvCancelAnytime = tvCancelAnytime;
        this.tvContinueDes = tvContinueDes;
        this.tvContinueTitle = tvContinueTitle;
        this.tvLifetimePackage = tvLifetimePackage;
        this.tvLifetimePrice = tvLifetimePrice;
        this.tvLifetimePricePerWeek = tvLifetimePricePerWeek;
        this.tvMonthlyPackage = tvMonthlyPackage;
        this.tvMonthlyPrice = tvMonthlyPrice;
        this.tvMonthlyPricePerWeek = tvMonthlyPricePerWeek;
        this.tvWeeklyPrice = tvWeeklyPrice;
        this.tvYearlyPackage = tvYearlyPackage;
        this.tvYearlyPrice = tvYearlyPrice;
        this.tvYearlyPricePerWeek = tvYearlyPricePerWeek;
        this.viewPager = viewPager;
        this.weeklyPercentOff = weeklyPercentOff;
        this.yearlyPercentOff = yearlyPercentOff;
    }

    /**
     * The return type narrows ViewBinding's View to ConstraintLayout, so callers get the concrete
     * root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
