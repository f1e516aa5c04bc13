package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * View binding of activity_premium_one as PremiumActivityOne builds and keeps it; the fields are in
 * app.databinding.PremiumActivityOneBinding.
 */
public final class ActivityPremiumOneBinding extends PremiumBinding {
    public ActivityPremiumOneBinding(ConstraintLayout rootView, ImageView imgLifetime, ImageView imgMonthly,
            ImageView imgYearly, ScrollingPagerIndicator indicator, ConstraintLayout btnPurchase,
            ConstraintLayout layoutPremiumLifetime, ConstraintLayout layoutPremiumMonthly,
            ConstraintLayout contentLayout, ConstraintLayout layoutPremiumYearly, ProgressBar loadingView,
            ImageView premiumCross, TextView tvCancelAnytime, TextView tvContinueDes,
            TextView tvContinueTitle, TextView tvLifetime, TextView tvMonthly, TextView tvMonthlyPrice,
            TextView tvYearly, TextView tvYearlyPricePerMonth, TextView tvlifetimePrice,
            ViewPager2 viewPager, TextView discountText) {
        super(rootView, imgLifetime, imgMonthly, imgYearly, indicator, btnPurchase, layoutPremiumLifetime,
                layoutPremiumMonthly, contentLayout, layoutPremiumYearly, loadingView, premiumCross,
                tvCancelAnytime, tvContinueDes, tvContinueTitle, tvLifetime, tvMonthly, tvMonthlyPrice,
                tvYearly, tvYearlyPricePerMonth, tvlifetimePrice, viewPager, discountText);
    }
}
