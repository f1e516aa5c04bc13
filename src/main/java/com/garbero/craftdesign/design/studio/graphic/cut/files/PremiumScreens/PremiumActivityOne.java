/*
 * Shows a premium paywall with a paged strip of feature captions, three plan cards (monthly,
 * yearly and lifetime) and a continue button, and connects it to Google Play Billing. onCreate
 * inflates and checks the layout, sets up the pager and its indicator, opens the billing
 * connection and schedules a repeating task and a one-off task. It then wires six clicks to one
 * PremiumClickHandler class that is told apart by an index. onResume asks billing for owned
 * subscriptions and in-app purchases, and the results go to PremiumBillingCallbacks. Every helper
 * object receives this activity, and its public fields and methods form the state and operations
 * those helpers can reach.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.state.AppPreferences;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import androidx.viewpager2.widget.ViewPager2;

import app.premium.HandlerPostTask;
import app.premium.PremiumBillingCallbacks;
import app.premium.BillingCategoryCallback;
import app.premium.PremiumClickHandler;
import app.premium.PremiumDelayedTask;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PendingPurchasesParams;
import androidx.viewbinding.ViewBindings;
import com.google.firebase.analytics.FirebaseAnalytics;

import base.BaseActivity;

import app.adapters.PremiumPagerAdapter;

import databinding.ActivityPremiumOneBinding;

import app.purchase.MultiTaskCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.BillingClient;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import com.android.billingclient.api.QueryPurchasesParams;
import ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher;

/**
 * Holds the paywall's shared state in public fields, so the billing, click and timer helpers built
 * in onCreate can reach it through the activity reference they are given.
 */
public final class PremiumActivityOne extends BaseActivity {
    /**
     * Assigned once in onCreate before any listener is attached, so later callbacks find it set.
     */
    public ActivityPremiumOneBinding binding;
    public BillingClient billingClient;
    /**
     * Starts as the text "null" and is replaced in onCreate by the required "parentActivity"
     * intent extra; onBackPressed compares it with "SplashActivity".
     */
    public String parentActivity = "null";

    /**
     * Price text that selectPlan puts into the free-trial line; it reads "1000" until something
     * replaces it.
     */
    public String monthlyPrice = "1000";
    /**
     * Play product ids for the three plans; the two subscriptions and the one-time product are
     * kept apart by the lists below.
     */
    public final String monthlyPackageId = "aa_monthly_package_id";
    public final String yearlyPackageId = "aa_yearly_package_id";
    public final String lifetimePackageId = "aa_lifetime_package_id";
    public PremiumPagerAdapter adapter;
    /**
     * Page the pager opens on in onCreate; it is 0 unless set before then.
     */
    public int currentPage;

    /**
     * Both lists start empty.
     */
    public final ArrayList<String> subscriptionProducts = new ArrayList<>();
    public final ArrayList<String> inAppProducts = new ArrayList<>();
    public AppPreferences premiumPrefs;
    /**
     * Created with the activity on the main thread, so the no-argument Handler posts to the main
     * looper; onCreate uses it for the 2500 ms task.
     */
    public final Handler handler = new Handler();
    /** Read by ProductDetailsUpdater, as PremiumActivityTwo.DEFAULT_PAGE is by its helpers. */
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Look up every view of the layout; the first missing one aborts with its resource name
        View view = getLayoutInflater().inflate(R.layout.activity_premium_one, null, false);
        ActivityPremiumOneBinding inflatedBinding = null;
        int missingId;
        findViews:
        {
            missingId = R.id.imgLifetime;
            ImageView imgLifetime = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (imgLifetime == null) break findViews;
            missingId = R.id.imgMonthly;
            ImageView imgMonthly = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (imgMonthly == null) break findViews;
            missingId = R.id.imgPro;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.imgShowLogo;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.imgYearly;
            ImageView imgYearly = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (imgYearly == null) break findViews;
            missingId = R.id.indicator;
            ScrollingPagerIndicator indicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(view, missingId);
            if (indicator == null) break findViews;
            missingId = R.id.layout_Continue;
            ConstraintLayout layoutContinue = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (layoutContinue == null) break findViews;
            missingId = R.id.layout_premium_lifetime;
            ConstraintLayout layoutPremiumLifetime = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (layoutPremiumLifetime == null) break findViews;
            missingId = R.id.layout_premium_monthly;
            ConstraintLayout layoutPremiumMonthly = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (layoutPremiumMonthly == null) break findViews;
            missingId = R.id.layoutPremiumType;
            ConstraintLayout layoutPremiumType = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (layoutPremiumType == null) break findViews;
            missingId = R.id.layout_premium_yearly;
            ConstraintLayout layoutPremiumYearly = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (layoutPremiumYearly == null) break findViews;
            missingId = R.id.loadProducts;
            ProgressBar loadProducts = (ProgressBar) ViewBindings.findChildViewById(view, missingId);
            if (loadProducts == null) break findViews;
            missingId = R.id.monthlyPercentOff;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.premiumCross;
            ImageView premiumCross = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (premiumCross == null) break findViews;
            missingId = R.id.proAnimation;
            if ((LottieAnimationView) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.scroll_view_premium1;
            if ((ScrollView) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.tvCancelAnytime;
            TextView tvCancelAnytime = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (tvCancelAnytime == null) break findViews;
            missingId = R.id.tvContinueDes;
            TextView tvContinueDes = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (tvContinueDes == null) break findViews;
            missingId = R.id.tvContinueTitle;
            TextView tvContinueTitle = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (tvContinueTitle == null) break findViews;
            missingId = R.id.tvDescription;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.tvLifetime;
            TextView tvLifetime = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (tvLifetime == null) break findViews;
            missingId = R.id.tvMonthly;
            TextView tvMonthly = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (tvMonthly == null) break findViews;
            missingId = R.id.tvMonthlyPrice;
            TextView tvMonthlyPrice = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (tvMonthlyPrice == null) break findViews;
            missingId = R.id.tvYearly;
            TextView tvYearly = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (tvYearly == null) break findViews;
            missingId = R.id.tvYearlyPricePerMonth;
            TextView tvYearlyPricePerMonth = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (tvYearlyPricePerMonth == null) break findViews;
            missingId = R.id.tvlifetimePrice;
            TextView tvlifetimePrice = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (tvlifetimePrice == null) break findViews;
            missingId = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, missingId);
            if (viewPager == null) break findViews;
            missingId = R.id.viewPagerLayout;
            if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.yearlyPercentOff;
            TextView yearlyPercentOff = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (yearlyPercentOff == null) break findViews;
            // Reached only when every lookup above found its view, so inflatedBinding stays null
            // exactly when a break fired.
            inflatedBinding = new ActivityPremiumOneBinding((ConstraintLayout) view, imgLifetime, imgMonthly, imgYearly,
                    indicator, layoutContinue, layoutPremiumLifetime, layoutPremiumMonthly,
                    layoutPremiumType, layoutPremiumYearly, loadProducts, premiumCross, tvCancelAnytime,
                    tvContinueDes, tvContinueTitle, tvLifetime, tvMonthly, tvMonthlyPrice,
                    tvYearly, tvYearlyPricePerMonth, tvlifetimePrice, viewPager, yearlyPercentOff);
        }
        if (inflatedBinding == null) {
            // missingId still holds the id that failed, so the message gives its full resource
            // name, for example one ending in ":id/viewPager".
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        this.binding = inflatedBinding;
        // The binding's views are children of this same root, so they become the live views on
        // screen.
        setContentView((ConstraintLayout) view);

        // Any failure to log the analytics event is swallowed, so the screen still opens.
        try {
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
            Bundle bundle = new Bundle();
            instance.logEvent("PremiumActivityOne_OnCreate", bundle);
        } catch (Exception ignored) {

        }


        // The caller must pass "parentActivity"; without it checkNotNull throws and onCreate stops
        // here.
        String stringExtra = getIntent().getStringExtra("parentActivity");
        Intrinsics.checkNotNull(stringExtra);
        this.parentActivity = stringExtra;


        this.premiumPrefs = new AppPreferences(this);


        // Matches the field default; plan 1 is the one whose continue text offers a free trial in
        // selectPlan.
        this.selectedPlan = 1;
        // Each of the five captions becomes one pager page.
        this.adapter = new PremiumPagerAdapter(Arrays.asList(new String[]{"100% Ads Free", "Access To All Templates & Design", "1000+ Craft design templates", "Export High-Resolution Content", "Faster Processing"}));
        ActivityPremiumOneBinding activityPremiumOneBinding = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding);
        ViewPager2 viewPager2 = activityPremiumOneBinding.viewPager;
        PremiumPagerAdapter premiumPagerAdapter = this.adapter;
        if (premiumPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The adapter is set before the indicator is attached, because the ViewPager2Attacher
        // reads the pager's adapter to count the dots.
        viewPager2.setAdapter(premiumPagerAdapter);
        ActivityPremiumOneBinding activityPremiumOneBinding2 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding2);
        // Jumps without animation; with currentPage at 0 it opens on the first caption.
        activityPremiumOneBinding2.viewPager.setCurrentItem(this.currentPage, false);
        ActivityPremiumOneBinding activityPremiumOneBinding3 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding3);
        ScrollingPagerIndicator scrollingPagerIndicator = activityPremiumOneBinding3.indicator;
        ActivityPremiumOneBinding activityPremiumOneBinding4 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding4);
        scrollingPagerIndicator.attachToPager(activityPremiumOneBinding4.viewPager, new ViewPager2Attacher());
        // Declared final so the timer task below can hold it; index 1 picks its behaviour inside
        // PremiumDelayedTask.
        final PremiumDelayedTask premiumDelayedTask = new PremiumDelayedTask(this, 1);

        // java.util.Timer runs tasks on its own background thread. The first run is after 1000 ms
        // and then every 3000 ms, so at 1 s, 4 s, 7 s and so on; the task is wrapped in a
        // HandlerPostTask with index 0.
        new Timer().schedule(new HandlerPostTask(this, premiumDelayedTask, 0), 1000L, 3000L);
        BillingClient.Builder billingManagerBuilder = BillingClient.newBuilder(this);
        // Pending purchases are enabled for one-time products, so purchases still awaiting payment
        // are reported rather than rejected.
        billingManagerBuilder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
        // This listener receives purchase updates after a purchase flow, as index 0 of
        // PremiumBillingCallbacks.
        billingManagerBuilder.setListener(new PremiumBillingCallbacks(this, 0));

        this.billingClient = billingManagerBuilder.build();
        // startConnection returns at once; the connected or disconnected result arrives later in
        // BillingCategoryCallback.
        this.billingClient.startConnection(new BillingCategoryCallback(this, 0));


        Handler handler2 = this.handler;
        Intrinsics.checkNotNull(handler2);
        // A second PremiumDelayedTask, index 0, runs once on the main thread 2500 ms after
        // creation.
        handler2.postDelayed(new PremiumDelayedTask(this, 0), 2500L);


        ActivityPremiumOneBinding activityPremiumOneBinding6 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding6);
        // Indices 0 to 5 tell one handler class which view was tapped: the cross, the monthly,
        // yearly and lifetime cards, the purchase button and the cancel-anytime text.
        activityPremiumOneBinding6.premiumCross.setOnClickListener(new PremiumClickHandler(this,0));

        ActivityPremiumOneBinding activityPremiumOneBinding7 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding7);
        activityPremiumOneBinding7.layoutPremiumMonthly.setOnClickListener(new PremiumClickHandler(this,1));

        ActivityPremiumOneBinding activityPremiumOneBinding8 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding8);
        activityPremiumOneBinding8.layoutPremiumYearly.setOnClickListener(new PremiumClickHandler(this,2));

        ActivityPremiumOneBinding activityPremiumOneBinding9 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding9);
        activityPremiumOneBinding9.layoutPremiumLifetime.setOnClickListener(new PremiumClickHandler(this,3));

        ActivityPremiumOneBinding activityPremiumOneBinding10 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding10);
        activityPremiumOneBinding10.btnPurchase.setOnClickListener(new PremiumClickHandler(this,4));

        ActivityPremiumOneBinding activityPremiumOneBinding11 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding11);
        activityPremiumOneBinding11.tvCancelAnytime.setOnClickListener(new PremiumClickHandler(this,5));
    }




    @Override
    public final void onResume() {
        // Runs on first show and on each return to the screen, so owned purchases are checked
        // again every time.
        super.onResume();
        ActivityPremiumOneBinding activityPremiumOneBinding = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding);
        // The purchase button is made usable again on every resume, whatever state it was left in.
        activityPremiumOneBinding.btnPurchase.setEnabled(true);
        ActivityPremiumOneBinding activityPremiumOneBinding2 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding2);
        activityPremiumOneBinding2.btnPurchase.setClickable(true);
        // This is set in onCreate, which always runs first, but the connection started there may
        // not have finished yet; either way the outcome reaches the callback.
        BillingClient billingManager = this.billingClient;
        Intrinsics.checkNotNull(billingManager);
        QueryPurchasesParams.Builder queryBuilder = QueryPurchasesParams.newBuilder();
        // "subs" and "inapp" are the library's two product types, so one query covers each; index
        // 1 handles subscriptions and index 2 one-time products.
        queryBuilder.setProductType("subs");
        billingManager.queryPurchasesAsync(queryBuilder.build(), new PremiumBillingCallbacks(this, 1));
        BillingClient billingManager2 = this.billingClient;
        Intrinsics.checkNotNull(billingManager2);
        QueryPurchasesParams.Builder queryBuilder2 = QueryPurchasesParams.newBuilder();
        queryBuilder2.setProductType("inapp");
        billingManager2.queryPurchasesAsync(queryBuilder2.build(), new PremiumBillingCallbacks(this, 2));
    }

    /**
     * Play Billing refunds purchases that are not acknowledged in time, so a completed purchase is
     * acknowledged with its token, and the result goes to MultiTaskCallback tag 2 together with
     * the purchase and this activity.
     */
    public final void acknowledgePurchase(Purchase purchases) {
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        AcknowledgePurchaseParams.Builder newBuilder = AcknowledgePurchaseParams.newBuilder();
        String token = purchases.getPurchaseToken();
        newBuilder.setPurchaseToken(token);
        // A null token fails here with IllegalArgumentException before any billing call is made.
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        AcknowledgePurchaseParams acknowledgeParams = newBuilder.build();
        BillingClient billingManager2 = this.billingClient;
        Intrinsics.checkNotNull(billingManager2);
        billingManager2.acknowledgePurchase(acknowledgeParams, new MultiTaskCallback(2, purchases, this));
    }

    /**
     * Starts at 1; onCreate sets it to 1 again.
     */
    public int selectedPlan = 1;

    /**
     * Highlights one plan card and sets the continue button text. The arguments must be the
     * matching card, title, price and check image from the binding.
     */
    public final void selectPlan(ConstraintLayout selectedLayout, TextView titleView, TextView priceView, int plan, ImageView checkView) {

        ActivityPremiumOneBinding activityPremiumOneBinding = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding);
        // All three cards are reset first and the chosen one is highlighted afterwards; in the
        // other order, resetting would undo the highlight whenever selectedLayout is one of these
        // three.
        activityPremiumOneBinding.layoutPremiumLifetime.setBackgroundResource(R.drawable.bg_unselected_premium_item);
        ActivityPremiumOneBinding activityPremiumOneBinding2 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding2);
        activityPremiumOneBinding2.layoutPremiumMonthly.setBackgroundResource(R.drawable.bg_unselected_premium_item);
        ActivityPremiumOneBinding activityPremiumOneBinding3 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding3);
        activityPremiumOneBinding3.layoutPremiumYearly.setBackgroundResource(R.drawable.bg_unselected_premium_item);


        selectedLayout.setBackgroundResource(R.drawable.bg_selected_premium_item);

        ActivityPremiumOneBinding activityPremiumOneBinding4 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding4);
        // All six title and price texts go to the unselected colour, so only the two views passed
        // in end up in the selected colour.
        activityPremiumOneBinding4.tvYearly.setTextColor(getResources().getColor(R.color.premiumUnselectedTextcolor));
        ActivityPremiumOneBinding activityPremiumOneBinding5 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding5);
        activityPremiumOneBinding5.tvYearlyPricePerMonth.setTextColor(getResources().getColor(R.color.premiumUnselectedTextcolor));
        ActivityPremiumOneBinding activityPremiumOneBinding6 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding6);
        activityPremiumOneBinding6.tvMonthly.setTextColor(getResources().getColor(R.color.premiumUnselectedTextcolor));
        ActivityPremiumOneBinding activityPremiumOneBinding7 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding7);
        activityPremiumOneBinding7.tvMonthlyPrice.setTextColor(getResources().getColor(R.color.premiumUnselectedTextcolor));
        ActivityPremiumOneBinding activityPremiumOneBinding8 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding8);
        activityPremiumOneBinding8.tvLifetime.setTextColor(getResources().getColor(R.color.premiumUnselectedTextcolor));
        ActivityPremiumOneBinding activityPremiumOneBinding9 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding9);
        activityPremiumOneBinding9.tvlifetimePrice.setTextColor(getResources().getColor(R.color.premiumUnselectedTextcolor));

        titleView.setTextColor(getResources().getColor(R.color.premiumSelectedTextcolor));
        priceView.setTextColor(getResources().getColor(R.color.premiumSelectedTextcolor));

        ActivityPremiumOneBinding activityPremiumOneBinding10 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding10);
        activityPremiumOneBinding10.imgMonthly.setImageResource(R.drawable.premium_img_unselected);
        ActivityPremiumOneBinding activityPremiumOneBinding11 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding11);
        activityPremiumOneBinding11.imgYearly.setImageResource(R.drawable.premium_img_unselected);
        ActivityPremiumOneBinding activityPremiumOneBinding12 = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding12);
        activityPremiumOneBinding12.imgLifetime.setImageResource(R.drawable.premium_img_unselected);

        checkView.setImageResource(R.drawable.premium_img_selected);


        // The plan value only chooses the button text here. For example, plan 1 with monthlyPrice
        // "$4.99" shows "Start Free Trial" and "3 Days free trial then $4.99 per month"; any other
        // plan shows "Continue" and hides the second line.
        if (plan == 1) {
            ActivityPremiumOneBinding activityPremiumOneBinding13 = this.binding;
            Intrinsics.checkNotNull(activityPremiumOneBinding13);
            activityPremiumOneBinding13.tvContinueTitle.setText("Start Free Trial");

            ActivityPremiumOneBinding activityPremiumOneBinding14 = this.binding;
            Intrinsics.checkNotNull(activityPremiumOneBinding14);
            activityPremiumOneBinding14.tvContinueDes.setVisibility(View.VISIBLE);
            ActivityPremiumOneBinding activityPremiumOneBinding15 = this.binding;
            Intrinsics.checkNotNull(activityPremiumOneBinding15);
            activityPremiumOneBinding15.tvContinueDes.setText("3 Days free trial then " + this.monthlyPrice + " per month");
        } else {
            ActivityPremiumOneBinding activityPremiumOneBinding13 = this.binding;
            Intrinsics.checkNotNull(activityPremiumOneBinding13);
            activityPremiumOneBinding13.tvContinueTitle.setText("Continue");

            ActivityPremiumOneBinding activityPremiumOneBinding14 = this.binding;
            Intrinsics.checkNotNull(activityPremiumOneBinding14);
            activityPremiumOneBinding14.tvContinueDes.setVisibility(View.GONE);
            ActivityPremiumOneBinding activityPremiumOneBinding15 = this.binding;
            Intrinsics.checkNotNull(activityPremiumOneBinding15);
            // The text is cleared as well as hidden, so no stale trial price stays behind for
            // later.
            activityPremiumOneBinding15.tvContinueDes.setText("");
        }
    }

    /**
     * Turns a yearly price string into a per-month figure with two decimals, or returns "" when
     * the digits cannot be parsed.
     */
    public final String formatYearlyPricePerMonth(String input, double priceValue) {
        // Keeps only digits and dots. A price written with a decimal comma, such as "59,99",
        // becomes "5999" and gives "499.92". An empty result or one with two dots throws
        // NumberFormatException, which leaves "".
        Pattern compile = Pattern.compile("[^\\d.]");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        Intrinsics.checkNotNullParameter(input, "input");
        Matcher matcher = compile.matcher(input);
        String replaceAll = matcher.replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in…).replaceAll(replacement)");
        String str2 = "";
        try {
            // The parsed price keeps its cents. For example "$59.99" becomes "59.99", then
            // 4.999…, which formats as "5.00".
            double d2 = Double.parseDouble(replaceAll) / 12.0;
            // String.format uses the default locale here, so the two-decimal result may carry a
            // comma instead of a dot.
            String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d2)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            str2 = format;
        } catch (NumberFormatException ignored) {

        }
        // Callers receive "" on parse failure, never null.
        return str2;
    }

    // Percentage saved by mPrice against twelve times wPrice, cents included
    public final int calculateDiscountPercent(int i, String wPrice, String mPrice) {
        Intrinsics.checkNotNullParameter(wPrice, "wPrice");
        Intrinsics.checkNotNullParameter(mPrice, "mPrice");
        try {
            // Every digit is kept, cents included, so both prices are compared in their smallest
            // unit.
            String substring = wPrice;
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            String substring2 = mPrice;
            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
            // The pattern drops everything but ASCII digits, including the decimal point, so
            // "4.99" and "$4.99" both become 499.
            Pattern digitsPattern = Pattern.compile("[^0-9]");
            Intrinsics.checkNotNullExpressionValue(digitsPattern, "compile(pattern)");
            String wDigits = digitsPattern.matcher(substring).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(wDigits, "nativePattern.matcher(in…).replaceAll(replacement)");
            Pattern digitsPattern2 = Pattern.compile("[^0-9]");
            Intrinsics.checkNotNullExpressionValue(digitsPattern2, "compile(pattern)");
            String mDigits = digitsPattern2.matcher(substring2).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(mDigits, "nativePattern.matcher(in…).replaceAll(replacement)");
            int parseInt = Integer.parseInt(wDigits);
            int parseInt2 = Integer.parseInt(mDigits);

            // Worked example: wPrice "4.99" and mPrice "39.99" give 499 and 3999, so (5988 - 3999) *
            // 100 / 5988 = 198900 / 5988 = 33. Integer division truncates. A zero weekly part throws
            // ArithmeticException, and digit strings that are empty or too long throw
            // NumberFormatException. Both are caught below and yield 0.
            return ((parseInt*12) - parseInt2)*100 / (parseInt*12);
        } catch (Exception unused) {
            return 0;
        }
    }

    @Override
    public final void onBackPressed() {
        ActivityPremiumOneBinding activityPremiumOneBinding = this.binding;
        Intrinsics.checkNotNull(activityPremiumOneBinding);
        if (activityPremiumOneBinding.premiumCross.getVisibility() == View.VISIBLE) {
            // When the screen was opened with parentActivity "SplashActivity", MainActivity is
            // started before this screen finishes. From any other caller the screen just finishes,
            // which returns to whatever started it.
            if (this.parentActivity.equals("SplashActivity")) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }


}
