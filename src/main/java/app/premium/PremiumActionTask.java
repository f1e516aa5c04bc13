/*
 * Runnable actions for PremiumActivityTwo, chosen by kind. Kind 0 shows the close cross, kind 1
 * advances the plan pager by one page with wrap-around, and any other kind acts as a back press.
 * Each branch reads the activity's fields when it runs, not when it is created, so it sees the
 * current binding and page state.
 */
package app.premium;

import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo;

import kotlin.jvm.internal.Intrinsics;

import app.adapters.PremiumPagerAdapter;
import databinding.PremiumActivityTwoBinding;

public final class PremiumActionTask implements Runnable {
    public final int kind;
    public final PremiumActivityTwo activity;

    public PremiumActionTask(PremiumActivityTwo two, int i) {
        this.kind = i;
        this.activity = two;
    }

    @Override
    public final void run() {
        int i = this.kind;
        PremiumActivityTwo activity = this.activity;
        switch (i) {
            case 0:
                int defaultPage = PremiumActivityTwo.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PremiumActivityTwoBinding premiumActivityTwoBinding = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding);
                // 0 is View.VISIBLE.
                premiumActivityTwoBinding.premiumCross.setVisibility(0);
                return;

            case 1:
                int defaultPage2 = PremiumActivityTwo.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int currentPage = activity.currentPage;
                PremiumPagerAdapter premiumPagerAdapter = activity.pagerAdapter;
                // A null adapter throws UninitializedPropertyAccessException, so this task must
                // not run before pagerAdapter is assigned.
                if (premiumPagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                // Wrap around to the first page after the last one
                if (currentPage == premiumPagerAdapter.getItemCount()) {
                    // The test is equality only, so currentPage must stay within
                    // 0..getItemCount(); a larger value would not be reset.
                    activity.currentPage = 0;
                }
                PremiumActivityTwoBinding premiumActivityTwoBinding2 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding2);
                int pageToShow = activity.currentPage;
                // This is a post-increment: the page shown is the old value, and currentPage then
                // points at the next page. With getCount() at 3, the pages shown run 0, 1, 2, then 0
                // again.
                activity.currentPage = pageToShow + 1;
                // true animates the scroll to that page.
                premiumActivityTwoBinding2.viewPager.setCurrentItem(pageToShow, true);
                return;

            default:
                int defaultPage3 = PremiumActivityTwo.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Closing goes through onBackPressed, the same path as the system back key.
                activity.onBackPressed();
                return;
        }
    }


}
