/*
 * Runnable posted by the premium screen; kind picks its job. 0 reveals the close cross, 1 moves
 * the pager one page forward, and any other value goes back.
 */
package app.premium;

import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityOne;

import databinding.ActivityPremiumOneBinding;

import app.adapters.PremiumPagerAdapter;

public final class PremiumDelayedTask implements Runnable {
    public final int kind;
    public final PremiumActivityOne activity;

    public PremiumDelayedTask(PremiumActivityOne premiumActivityOne, int kind) {
        this.kind = kind;
        this.activity = premiumActivityOne;
    }

    @Override
    public final void run() {
        PremiumActivityOne premiumActivityOne = this.activity;
        switch (this.kind) {
            case 0:
                ActivityPremiumOneBinding binding = premiumActivityOne.binding;
                // 0 is View.VISIBLE, so the cross appears only once this task runs.
                binding.premiumCross.setVisibility(0);
                return;
            case 1:
                // advance the pager, wrapping around after the last page
                int currentPage = premiumActivityOne.currentPage;
                PremiumPagerAdapter premiumPagerAdapter = premiumActivityOne.adapter;
                // currentPage holds the next page to show, and reaching getCount() wraps it to 0.
                // With 3 pages and currentPage 3, it resets to 0, page 0 is shown with smooth
                // scrolling, and currentPage becomes 1.
                if (currentPage == premiumPagerAdapter.getCount()) {
                    premiumActivityOne.currentPage = 0;
                }
                ActivityPremiumOneBinding pagerBinding = premiumActivityOne.binding;
                int page = premiumActivityOne.currentPage++;
                pagerBinding.viewPager.setCurrentItem(page, true);
                return;
            default:
                premiumActivityOne.onBackPressed();
                return;
        }
    }
}
