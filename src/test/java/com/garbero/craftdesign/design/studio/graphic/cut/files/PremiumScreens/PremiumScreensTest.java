/*
 * Opens the two premium screens under Robolectric and lets the billing store answer by running the
 * main looper for set numbers of milliseconds. Each test resets the static purchase flags and
 * registers a receiver that collects every premiumPurchasedBroadcast, so a test can count the
 * purchases the screens announce. Some tests stop after create to see the loading state, then
 * resume and wait for the prices, which are read back as text and checked against the store's
 * figures. Purchases are made through BillingStore.recordPurchase, and their effects are read from
 * AdCounter, AppPreferences, the broadcast list and the next started activity.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import app.state.AppPreferences;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.state.AdCounter;

import com.android.billingclient.api.BillingStore;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import databinding.ActivityPremiumOneBinding;
import databinding.PremiumActivityTwoBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The premium screens on the store stand-in: PremiumActivityOne as the main screen opens it
 * (parentActivity "null") and PremiumActivityTwo as the splash screen opens it ("SplashActivity").
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumScreensTest {
    /**
     * LocalBroadcastManager.getInstance keys on the application context, so the receiver below
     * shares one manager with the activities.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Filled on the main looper as broadcasts arrive, so its size means something only after a
     * pass().
     */
    private final List<Intent> broadcasts = new ArrayList<>();

    @Before
    public void setUp() {
        AdCounter.subscriptionOwned = false;
        AdCounter.inAppOwned = false;
        // Registered anew for every test, so each test counts only its own broadcasts.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("premiumPurchasedBroadcast"));
    }

    /**
     * Returns the controller without driving it, so a test can stop after create; parentActivity
     * is always a string, and "null" is that text, not a missing extra.
     */
    private <T extends Activity> ActivityController<T> controller(Class<T> screen, String parentActivity) {
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("parentActivity", parentActivity));
    }

    private <T extends Activity> T open(Class<T> screen, String parentActivity) {
        return controller(screen, parentActivity).setup().get();
    }

    /** Lets the store answer (its replies and the screens' 10/20 ms updates) or time pass. */
    private static void pass(int ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static int background(View view) {
        // The resource id the background drawable was inflated from, which tells the selected plan
        // drawable from the unselected one.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void screenOneShowsTheCarouselThenThePlansAtTheStorePricesCentsIncluded() {
        // Only create has run, so no store answer has arrived: loading shows and the content is
        // hidden.
        ActivityController<PremiumActivityOne> opening = controller(PremiumActivityOne.class, "null").create();
        PremiumActivityOne screen = opening.get();
        ActivityPremiumOneBinding b = screen.binding;
        assertEquals(View.VISIBLE, b.loadingView.getVisibility());
        assertEquals(View.INVISIBLE, b.contentLayout.getVisibility());

        // Resume and visible let the pager and indicator be laid out, which is why the indicator's
        // measured width can be checked.
        opening.start().resume().visible();
        pass(50);
        assertEquals(5, b.viewPager.getAdapter().getItemCount());
        assertTrue(b.indicator.getMeasuredWidth() > 0);
        assertEquals(View.INVISIBLE, b.loadingView.getVisibility());
        assertEquals(View.VISIBLE, b.contentLayout.getVisibility());
        // The monthly plan's first phase is the free trial: its price comes from the paid offer.
        assertEquals("$4.99/Month", text(b.tvMonthlyPrice));
        assertEquals("3 Days free trial then $4.99/month", text(b.tvMonthly));
        assertEquals("$29.99/Year", text(b.tvYearly));
        // 29.99 / 12 = 2.499, shown as 2.50; twelve months at 4.99 cost 59.88, and 29.99 is about
        // 49.9% less, shown as 49% Off.
        assertEquals("2.50/ Month", text(b.tvYearlyPricePerMonth));
        assertEquals("49% Off", text(b.discountText));
        assertEquals("$49.99", text(b.tvlifetimePrice));
        // Monthly is the plan selected from the start.
        assertEquals(1, screen.selectedPlan);
        assertEquals(R.drawable.bg_selected_premium_item, background(b.layoutPremiumMonthly));
        assertEquals("Start Free Trial", text(b.tvContinueTitle));
        assertEquals("3 Days free trial then $4.99 per month", text(b.tvContinueDes));
    }

    @Test
    public void screenTwoShowsFourPlansWithWeeklyFiguresAndDiscounts() {
        ActivityController<PremiumActivityTwo> opening = controller(PremiumActivityTwo.class, "SplashActivity").create();
        PremiumActivityTwo screen = opening.get();
        PremiumActivityTwoBinding b = screen.binding;
        assertEquals(View.VISIBLE, b.loadingView.getVisibility());
        assertEquals(View.INVISIBLE, b.layoutContent.getVisibility());

        opening.start().resume().visible();
        pass(50);
        assertEquals(5, b.viewPager.getAdapter().getItemCount());
        // Screen two loads premium2 into proAnimation.
        assertEquals(R.drawable.premium2, shadowOf(b.proAnimation.getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, b.loadingView.getVisibility());
        assertEquals(View.VISIBLE, b.layoutContent.getVisibility());
        assertEquals("$4.99", text(b.tvMonthlyPrice));
        // The figures match 4.99 / 4 = 1.2475, shown as 1.25, and 29.99 / 52 = 0.577, shown as
        // 0.58; four weeks at 1.99 cost 7.96 and 4.99 is about 37.3% less, shown as 37% Off, while
        // the yearly 49% again compares with twelve monthly payments.
        assertEquals("1.25/week", text(b.tvMonthlyPricePerWeek));
        assertEquals("37% Off", text(b.monthlyPercentOff));
        assertEquals("$29.99", text(b.tvYearlyPrice));
        assertEquals("0.58/week", text(b.tvYearlyPricePerWeek));
        assertEquals("49% Off", text(b.yearlyPercentOff));
        assertEquals("$1.99/ Weekly", text(b.tvWeeklyPrice));
        assertEquals("$49.99", text(b.tvLifetimePrice));
        assertEquals(2, screen.selectedPlan);
        assertEquals(R.drawable.bg_selected_premium_item, background(b.layoutPremiumMonthly));
        assertEquals("3 Days free trial then $4.99 per month", text(b.tvContinueDes));
    }

    @Test
    public void pickingAPlanMovesTheSelectionAndTheContinueText() {
        PremiumActivityTwo screen = open(PremiumActivityTwo.class, "null");
        PremiumActivityTwoBinding b = screen.binding;
        pass(50);

        // Picking yearly moves the selected background and the green badge to it; a plan without a
        // trial gets the plain Continue title and no description line.
        b.layoutPremiumYearly.performClick();
        assertEquals(1, screen.selectedPlan);
        assertEquals(R.drawable.bg_selected_premium_item, background(b.layoutPremiumYearly));
        assertEquals(R.drawable.bg_unselected_premium_item, background(b.layoutPremiumMonthly));
        assertEquals(R.drawable.percentoff_green, background(b.yearlyPercentOff));
        assertEquals(R.drawable.percentoff_gray, background(b.monthlyPercentOff));
        assertEquals("Continue", text(b.tvContinueTitle));
        assertEquals(View.GONE, b.tvContinueDes.getVisibility());

        b.layoutPremiumMonthly.performClick();
        assertEquals(2, screen.selectedPlan);
        assertEquals(R.drawable.bg_unselected_premium_item, background(b.layoutPremiumYearly));
        assertEquals("Start Free Trial", text(b.tvContinueTitle));
        assertEquals("3 Days free trial then $4.99 per month", text(b.tvContinueDes));

        PremiumActivityOne one = open(PremiumActivityOne.class, "null");
        one.binding.layoutPremiumLifetime.performClick();
        assertEquals(3, one.selectedPlan);
        assertEquals(R.drawable.bg_selected_premium_item, background(one.binding.layoutPremiumLifetime));
        assertEquals(R.drawable.bg_unselected_premium_item, background(one.binding.layoutPremiumMonthly));
        assertEquals("Continue", text(one.binding.tvContinueTitle));
    }

    @Test
    public void continueOpensTheStoreForTheChosenPlanAndAnUnpaidEndLeavesTheScreenUsable() {
        PremiumActivityTwo screen = open(PremiumActivityTwo.class, "null");
        PremiumActivityTwoBinding b = screen.binding;
        pass(50);

        b.layoutPremiumWeekly.performClick();
        b.btnContinue.performClick();
        // lastFlow gives the product id and the offer token of the latest billing flow started;
        // the button stays disabled while that flow is open.
        String[] flow = BillingStore.lastFlow(app);
        assertEquals("aa_weekly_package_id", flow[0]);
        assertEquals("aa_weekly_package_id:base", flow[1]);
        assertFalse(b.btnContinue.isEnabled());

        // The store ends the flow without a purchase: the screen stays, nothing is owned or
        // broadcast, and the button is enabled again for the next plan.
        pass(50);
        assertFalse(screen.isFinishing());
        assertFalse(AdCounter.subscriptionOwned || AdCounter.inAppOwned);
        assertTrue(broadcasts.isEmpty());
        b.layoutPremiumLifetime.performClick();
        assertTrue(b.btnContinue.isEnabled());
        b.btnContinue.performClick();
        assertEquals("aa_lifetime_package_id", BillingStore.lastFlow(app)[0]);
        // The lifetime product has no offer token, unlike the subscriptions, whose tokens are
        // id:offer.
        assertNull(BillingStore.lastFlow(app)[1]);

        PremiumActivityOne one = open(PremiumActivityOne.class, "null");
        pass(50);
        // Screen one's purchase button starts monthly, its first selection, on the trial offer.
        one.binding.btnPurchase.performClick();
        assertEquals("aa_monthly_package_id", BillingStore.lastFlow(app)[0]);
        assertEquals("aa_monthly_package_id:trial", BillingStore.lastFlow(app)[1]);
    }

    @Test
    public void aLifetimePurchaseIsAcknowledgedUnlocksTheAppAndGoesOnToTheMainScreen() {
        PremiumActivityTwo screen = open(PremiumActivityTwo.class, "SplashActivity");
        // 2600 ms runs past the 2500 ms after which the cross shows.
        pass(2600);

        // Completes a purchase in the store; the open screen learns of it on the next looper run.
        BillingStore.recordPurchase(app, "aa_lifetime_package_id");
        pass(50);
        assertTrue(AdCounter.inAppOwned);
        assertFalse(AdCounter.subscriptionOwned);
        assertTrue(new AppPreferences(app).getBoolean("inAppOwned", false));
        assertEquals(1, broadcasts.size());
        // With a SplashActivity parent the screen finishes and starts MainActivity.
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Acknowledged: the next visit of the screen finds nothing left to acknowledge.
        open(PremiumActivityTwo.class, "null");
        pass(50);
        assertEquals(1, broadcasts.size());
    }

    @Test
    public void aSubscriptionBoughtWhileAwayIsAcknowledgedWhenScreenOneOpens() {
        // Recorded before the screen exists, so only the query the screen makes when it opens can
        // find it.
        BillingStore.recordPurchase(app, "aa_yearly_package_id");
        PremiumActivityOne screen = open(PremiumActivityOne.class, "null");
        pass(50);
        assertTrue(AdCounter.subscriptionOwned);
        assertFalse(AdCounter.inAppOwned);
        assertTrue(new AppPreferences(app).getBoolean("subscriptionOwned", false));
        assertEquals(1, broadcasts.size());
        // Back from the main screen only closes (once the cross shows).
        pass(2500);
        // With parentActivity "null", Back only finishes and starts nothing.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void closeAndBackWorkOnceTheCrossShowsAndGoWhereParentActivitySays() {
        PremiumActivityOne one = open(PremiumActivityOne.class, "null");
        // Before the cross shows, Back is ignored.
        one.onBackPressed();
        assertFalse(one.isFinishing());
        pass(2500);
        assertEquals(View.VISIBLE, one.binding.premiumCross.getVisibility());
        one.binding.premiumCross.performClick();
        assertTrue(one.isFinishing());
        assertNull(shadowOf(one).getNextStartedActivity());

        PremiumActivityTwo two = open(PremiumActivityTwo.class, "SplashActivity");
        pass(2500);
        two.onBackPressed();
        assertTrue(two.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
    }
}
