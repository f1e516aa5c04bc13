/*
 * Shows a premium plan screen: it inflates and checks the layout, fills a pager with feature lines
 * that a timer keeps advancing, connects a billing client, and wires the plan cards and buttons to
 * one click-listener class told apart by an index. onResume asks the billing client for existing
 * subscription and one-time purchases each time the screen returns. The state they share (binding,
 * billingClient, monthlyPrice, parentActivity) is set in onCreate, so onResume,
 * acknowledgePurchase and onBackPressed depend on onCreate having finished without throwing.
 * highlightPlan restyles the cards for one chosen plan, and pricePerWeek and calculateDiscount
 * turn price strings into display numbers.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.state.AppPreferences;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.PremiumPagerAdapter;

import base.BaseActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.QueryPurchasesParams;

import app.purchase.MultiTaskCallback;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.android.billingclient.api.Purchase;
import androidx.viewbinding.ViewBindings;
import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.PremiumActivityTwoBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import org.json.JSONObject;

import ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher;

import app.premium.BillingCategoryCallback;
import app.premium.HandlerPostTask;
import app.premium.PremiumActionTask;
import app.premium.PremiumPlanClickListener;
import app.premium.PurchaseListener;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class PremiumActivityTwo extends BaseActivity {
    public PremiumActivityTwoBinding binding;
    public PremiumPagerAdapter pagerAdapter;
    /**
     * Replaced in onCreate by the launching intent's "parentActivity" extra, which is null when
     * the intent has none; onBackPressed compares it with "SplashActivity".
     */
    public String parentActivity = "null";
    public AppPreferences premiumPrefs;
    /**
     * Used in onCreate as the first pager item shown, jumped to without animation.
     */
    public int currentPage ;
    {
        currentPage = 0;
    }

    public static final int DEFAULT_PAGE = 0;

    public final String weeklyPackageId = "aa_weekly_package_id";
    public final String monthlyPackageId = "aa_monthly_package_id";
    public final String yearlyPackageId = "aa_yearly_package_id";
    public final String lifetimePackageId = "aa_lifetime_package_id";
    /**
     * highlightPlan copies this text into the free-trial line. With the default it reads "3 Days
     * free trial then 1000 per month".
     */
    public String monthlyPrice = "1000";

    public BillingClient billingClient;
    public final ArrayList subscriptionProducts = new ArrayList<>();
    public final ArrayList lifetimeProducts = new ArrayList<>();
    /**
     * onCreate sets this to 2 again every time the activity is created.
     */
    public int selectedPlan = 2;

    /**
     * Built with no Looper argument, so it posts to the looper of the thread that constructs the
     * activity; onCreate posts a delayed task through it.
     */
    public final Handler handler = new Handler();

    /**
     * Builds acknowledge parameters from the purchase's token and sends them through
     * billingClient. The outcome goes to a MultiTaskCallback that is given variant 3, the purchase
     * and this activity.
     */
    public final void acknowledgePurchase(Purchase purchases) {
        AcknowledgePurchaseParams.Builder tokenHolder = AcknowledgePurchaseParams.newBuilder();
        String purchaseToken = purchases.getPurchaseToken();
        tokenHolder.setPurchaseToken(purchaseToken);
        // The check runs before build() and before any billing call, so a null token never reaches
        // billingClient and the caller gets the IllegalArgumentException instead.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        AcknowledgePurchaseParams acknowledgeParams = tokenHolder.build();
        // billingClient is assigned in onCreate, so this must not run before onCreate has built
        // it.
        billingClient.acknowledgePurchase(acknowledgeParams, new MultiTaskCallback(3, purchases, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached, so the root is returned on its own and is
        // attached later by setContentView.
        View view = getLayoutInflater().inflate(com.garbero.craftdesign.design.studio.graphic.cut.files.R.layout.activity_premium_two, null, false);
        // bind the layout's views; the first missing one ends in the exception below
        int id;
        // id is set before each lookup. When a lookup returns null, the break leaves id holding
        // the missing view's id, and the throw after the block turns it into a resource name for
        // the message.
        bindViews:
        {
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.indicator;
            ScrollingPagerIndicator indicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(view, id);
            if (indicator == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.layout_Continue;
            ConstraintLayout layoutContinue = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (layoutContinue == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.layout_premium_lifetime;
            ConstraintLayout layoutPremiumLifetime = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (layoutPremiumLifetime == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.layout_premium_monthly;
            ConstraintLayout layoutPremiumMonthly = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (layoutPremiumMonthly == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.layoutPremiumType;
            ConstraintLayout layoutPremiumType = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (layoutPremiumType == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.layout_premium_weekly;
            ConstraintLayout layoutPremiumWeekly = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (layoutPremiumWeekly == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.layout_premium_yearly;
            ConstraintLayout layoutPremiumYearly = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (layoutPremiumYearly == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.lifetimePercentOff;
            TextView lifetimePercentOff = (TextView) ViewBindings.findChildViewById(view, id);
            if (lifetimePercentOff == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.loadProducts;
            ProgressBar loadProducts = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (loadProducts == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.monthlyPercentOff;
            TextView monthlyPercentOff = (TextView) ViewBindings.findChildViewById(view, id);
            if (monthlyPercentOff == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.premiumCross;
            ImageView premiumCross = (ImageView) ViewBindings.findChildViewById(view, id);
            if (premiumCross == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.proAnimation;
            ImageView proAnimation = (ImageView) ViewBindings.findChildViewById(view, id);
            if (proAnimation == null) break bindViews;
            // This view only has to exist. It is not kept or passed to the binding.
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.scroll_view_premium1;
            if (ViewBindings.findChildViewById(view, id) == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.tvCancelAnytime;
            TextView tvCancelAnytime = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCancelAnytime == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.tvContinueDes;
            TextView tvContinueDes = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvContinueDes == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.tvContinueTitle;
            TextView tvContinueTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvContinueTitle == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.tvDescription;
            // Checked for presence only, like the scroll view above.
            if (ViewBindings.findChildViewById(view, id) == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.tvLifetimePackage;
            TextView tvLifetimePackage = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvLifetimePackage == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.tvLifetimePrice;
            TextView tvLifetimePrice = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvLifetimePrice == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.tvLifetimePricePerWeek;
            TextView tvLifetimePricePerWeek = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvLifetimePricePerWeek == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.tvMonthlyPackage;
            TextView tvMonthlyPackage = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvMonthlyPackage == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.tvMonthlyPrice;
            TextView tvMonthlyPrice = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvMonthlyPrice == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.tvMonthlyPricePerWeek;
            TextView tvMonthlyPricePerWeek = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvMonthlyPricePerWeek == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.tvPremiumFeaturesHeading;
            // Both feature headings are checked for presence and then not used.
            if (ViewBindings.findChildViewById(view, id) == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.tvPremiumFeaturesHeading2;
            if (ViewBindings.findChildViewById(view, id) == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.tvWeeklyPrice;
            TextView tvWeeklyPrice = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvWeeklyPrice == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.tvYearlyPackage;
            TextView tvYearlyPackage = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvYearlyPackage == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.tvYearlyPrice;
            TextView tvYearlyPrice = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvYearlyPrice == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.tvYearlyPricePerWeek;
            TextView tvYearlyPricePerWeek = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvYearlyPricePerWeek == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (viewPager == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.viewPagerLayout;
            // The pager's container only has to exist.
            if (ViewBindings.findChildViewById(view, id) == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.weeklyPercentOff;
            TextView weeklyPercentOff = (TextView) ViewBindings.findChildViewById(view, id);
            if (weeklyPercentOff == null) break bindViews;
            id = com.garbero.craftdesign.design.studio.graphic.cut.files.R.id.yearlyPercentOff;
            TextView yearlyPercentOff = (TextView) ViewBindings.findChildViewById(view, id);
            if (yearlyPercentOff == null) break bindViews;

            // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, after every child lookup has passed.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new PremiumActivityTwoBinding(root, indicator, layoutContinue, layoutPremiumLifetime,
                    layoutPremiumMonthly, layoutPremiumType, layoutPremiumWeekly, layoutPremiumYearly,
                    lifetimePercentOff, loadProducts, monthlyPercentOff, premiumCross, proAnimation, tvCancelAnytime,
                    tvContinueDes, tvContinueTitle, tvLifetimePackage, tvLifetimePrice, tvLifetimePricePerWeek,
                    tvMonthlyPackage, tvMonthlyPrice, tvMonthlyPricePerWeek, tvWeeklyPrice, tvYearlyPackage,
                    tvYearlyPrice, tvYearlyPricePerWeek, viewPager, weeklyPercentOff, yearlyPercentOff);
            // Attaches the inflated root, so the binding's views are on screen before the
            // listeners and the pager are set up.
            setContentView(root);
            // Any exception from analytics is swallowed, so the premium screen still opens if
            // logging fails.
            try {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                Bundle propertyBundle = new Bundle();
                firebaseAnalytics.logEvent("PremiumActivityTwo_OnCreate", propertyBundle);
            } catch (Exception ignore) {
            }
            // Overwrites the "null" default. Without the extra this stores a real null.
            parentActivity = getIntent().getStringExtra("parentActivity");
            selectedPlan = 2;
            getIntent().getStringExtra("checkActivity");

            premiumPrefs = new AppPreferences(this);

            // view pager   and  pagerIndicator
            List<String> texts = Arrays.asList(new String[]{"100% Ads Free","Access To All Templates & Design","1000+ Craft design templates","Export High-Resolution Content","Faster Processing"});
            // The adapter gets these five fixed feature lines. They are not read from resources,
            // so they are not localized.
            pagerAdapter = new PremiumPagerAdapter(texts);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.setCurrentItem(currentPage,false);
            // The indicator is attached after the adapter is set, so it follows the pager as it
            // changes pages.
            binding.indicator.attachToPager(binding.viewPager, new ViewPager2Attacher());

            // premium splash highlight image
            if (premiumPrefs.getBoolean("premiumSplashWhiteImage", Boolean.TRUE)) {
                binding.proAnimation.setImageResource(com.garbero.craftdesign.design.studio.graphic.cut.files.R.drawable.premium2);
            } else {
                binding.proAnimation.setImageResource(com.garbero.craftdesign.design.studio.graphic.cut.files.R.drawable.premium);
            }

            // repeat the task every 3 seconds, starting after 1 second
            PremiumActionTask premiumActionTask = new PremiumActionTask(this,1);
            // A Timer runs its tasks on its own background thread. It is given a HandlerPostTask
            // that holds this activity and the PremiumActionTask built above.
            Timer scrollTimer = new Timer();
            TimerTask scrollTimerTask = new HandlerPostTask(this,premiumActionTask,1);
            scrollTimer.schedule(scrollTimerTask, 1000, 3000);

            // billing client
            BillingClient.Builder billingManagerBuilder = BillingClient.newBuilder(this);
            // Pending purchases are enabled for one-time products. The Billing Library's builder
            // refuses to build a client unless pending purchases are enabled.
            PendingPurchasesParams purchaseListenerHolder = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
            billingManagerBuilder.enablePendingPurchases(purchaseListenerHolder);
            // Purchase updates from the client go to PurchaseListener variant 0; onResume uses
            // variants 1 and 2 of the same class for query results.
            PurchaseListener purchaseListener = new PurchaseListener(this,0);
            billingManagerBuilder.setListener(purchaseListener);
            BillingClient billingManager =  billingManagerBuilder.build();
            billingClient = billingManager;
            // The connection is made asynchronously. Its setup result goes to
            // BillingCategoryCallback variant 1, not back to this method.
            billingManager.startConnection(new BillingCategoryCallback(this,1));

            // delayed task after 2.5 seconds
            handler.postDelayed(new PremiumActionTask(this,0), 2500);

            // Each control gets the same listener class with its own index, 0 to 6. Changing an
            // index changes which branch that click reaches.
            binding.premiumCross.setOnClickListener(new PremiumPlanClickListener(this,0));
            binding.layoutPremiumYearly.setOnClickListener(new PremiumPlanClickListener(this,1));
            binding.layoutPremiumMonthly.setOnClickListener(new PremiumPlanClickListener(this,2));
            binding.layoutPremiumLifetime.setOnClickListener(new PremiumPlanClickListener(this,3));
            binding.layoutPremiumWeekly.setOnClickListener(new PremiumPlanClickListener(this,4));
            binding.btnContinue.setOnClickListener(new PremiumPlanClickListener(this,5));
            binding.tvCancelAnytime.setOnClickListener(new PremiumPlanClickListener(this,6));
            // Leaving here skips the throw below, which only the breaks in the block reach.
            return;
        }
        // The message names the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.btnContinue.setEnabled(true);
        binding.btnContinue.setClickable(true);
        // query subscription and in-app purchases
        BillingClient bm = billingClient;
        QueryPurchasesParams.Builder subsQuery = QueryPurchasesParams.newBuilder();
        // "subs" and "inapp" are the Billing Library's subscription and one-time product type
        // strings. One query is sent for each type.
        subsQuery.setProductType("subs");
        // Subscription results go to PurchaseListener variant 1 and one-time results to variant 2,
        // so the two answers can arrive in either order.
        bm.queryPurchasesAsync(subsQuery.build(), new PurchaseListener(this,1));

        BillingClient bm2 = billingClient;
        QueryPurchasesParams.Builder inAppQuery = QueryPurchasesParams.newBuilder();
        inAppQuery.setProductType("inapp");
        bm2.queryPurchasesAsync(inAppQuery.build(), new PurchaseListener(this,2));
    }

    /**
     * Marks one plan card as selected. Every card, text and badge is first reset to the unselected
     * look, then only the views passed in get the selected look. Because the reset runs first, the
     * passed views end up selected even though they are among those reset.
     */
    public final void highlightPlan(ConstraintLayout itemLayout, TextView packageTxt, TextView priceTxt, TextView pricePerWeekTxt, TextView percentTxt,int selectedPackage){
        binding.layoutPremiumLifetime.setBackgroundResource(com.garbero.craftdesign.design.studio.graphic.cut.files.R.drawable.bg_unselected_premium_item);
        binding.layoutPremiumWeekly.setBackgroundResource(com.garbero.craftdesign.design.studio.graphic.cut.files.R.drawable.bg_unselected_premium_item);
        binding.layoutPremiumMonthly.setBackgroundResource(com.garbero.craftdesign.design.studio.graphic.cut.files.R.drawable.bg_unselected_premium_item);
        binding.layoutPremiumYearly.setBackgroundResource(com.garbero.craftdesign.design.studio.graphic.cut.files.R.drawable.bg_unselected_premium_item);
        itemLayout.setBackgroundResource(com.garbero.craftdesign.design.studio.graphic.cut.files.R.drawable.bg_selected_premium_item);
        binding.tvYearlyPackage.setTextColor(getResources().getColor(com.garbero.craftdesign.design.studio.graphic.cut.files.R.color.premiumUnselectedTextcolor));
        binding.tvYearlyPrice.setTextColor(getResources().getColor(com.garbero.craftdesign.design.studio.graphic.cut.files.R.color.premiumUnselectedTextcolor));
        binding.tvYearlyPricePerWeek.setTextColor(getResources().getColor(com.garbero.craftdesign.design.studio.graphic.cut.files.R.color.premiumUnselectedTextcolor));
        binding.tvMonthlyPackage.setTextColor(getResources().getColor(com.garbero.craftdesign.design.studio.graphic.cut.files.R.color.premiumUnselectedTextcolor));
        binding.tvMonthlyPrice.setTextColor(getResources().getColor(com.garbero.craftdesign.design.studio.graphic.cut.files.R.color.premiumUnselectedTextcolor));
        binding.tvMonthlyPricePerWeek.setTextColor(getResources().getColor(com.garbero.craftdesign.design.studio.graphic.cut.files.R.color.premiumUnselectedTextcolor));

        binding.tvLifetimePackage.setTextColor(getResources().getColor(com.garbero.craftdesign.design.studio.graphic.cut.files.R.color.premiumUnselectedTextcolor));
        binding.tvLifetimePrice.setTextColor(getResources().getColor(com.garbero.craftdesign.design.studio.graphic.cut.files.R.color.premiumUnselectedTextcolor));
        binding.tvLifetimePricePerWeek.setTextColor(getResources().getColor(com.garbero.craftdesign.design.studio.graphic.cut.files.R.color.premiumUnselectedTextcolor));
        binding.tvWeeklyPrice.setTextColor(getResources().getColor(com.garbero.craftdesign.design.studio.graphic.cut.files.R.color.premiumUnselectedTextcolor));
        // Only the three texts passed in get the selected colour. Any other text view stays in the
        // unselected colour set above.
        packageTxt.setTextColor(getResources().getColor(com.garbero.craftdesign.design.studio.graphic.cut.files.R.color.premiumSelectedTextcolor));
        priceTxt.setTextColor(getResources().getColor(com.garbero.craftdesign.design.studio.graphic.cut.files.R.color.premiumSelectedTextcolor));
        pricePerWeekTxt.setTextColor(getResources().getColor(com.garbero.craftdesign.design.studio.graphic.cut.files.R.color.premiumSelectedTextcolor));


        binding.lifetimePercentOff.setBackgroundResource(com.garbero.craftdesign.design.studio.graphic.cut.files.R.drawable.percentoff_gray);
        binding.weeklyPercentOff.setBackgroundResource(com.garbero.craftdesign.design.studio.graphic.cut.files.R.drawable.percentoff_gray);
        binding.monthlyPercentOff.setBackgroundResource(com.garbero.craftdesign.design.studio.graphic.cut.files.R.drawable.percentoff_gray);
        binding.yearlyPercentOff.setBackgroundResource(com.garbero.craftdesign.design.studio.graphic.cut.files.R.drawable.percentoff_gray);
        // The passed badge is the only one made green. All four were made gray just above.
        percentTxt.setBackgroundResource(com.garbero.craftdesign.design.studio.graphic.cut.files.R.drawable.percentoff_green);
        // Package 2 shows the trial title and a description that includes monthlyPrice. Any other
        // value hides the description and clears its text.
        if (selectedPackage == 2){
            binding.tvContinueTitle.setText("Start Free Trial");
            binding.tvContinueDes.setVisibility(View.VISIBLE);
            binding.tvContinueDes.setText("3 Days free trial then "+monthlyPrice+" per month");
        }else{
            binding.tvContinueTitle.setText("Continue");
            // GONE also removes the description's space from the layout, unlike INVISIBLE.
            binding.tvContinueDes.setVisibility(View.GONE);
            binding.tvContinueDes.setText("");
        }

    }
    /**
     * Returns the price divided by unitSize as text with two decimals. Everything except digits
     * and dots is removed first, and the parsed value keeps its cents. For example, "$12.99"
     * with unitSize 52 becomes 12.99, then 0.2498..., and the result is "0.25".
     */
    public final String pricePerWeek(String rawPriceText, double unitSize) {
        // The pattern keeps dots, so text with two dots, such as "1.234.56", still fails to parse
        // below.
        Pattern patternDecimalVal = Pattern.compile("[^\\d.]");
        String resultPrice = "";
        String priceTag = patternDecimalVal.matcher(rawPriceText).replaceAll("");

        try {
            // An empty or badly formed string throws NumberFormatException here, and the method
            // then returns the empty string it started with.
            double lastWeeklyPrice = Double.parseDouble(priceTag);
            Object[] args = new Object[1];
            // unitSize 0 gives Infinity rather than an exception, and the format call prints
            // "Infinity".
            args[0] = Double.valueOf(lastWeeklyPrice / unitSize);
            // String.format uses the default locale, so some devices show a comma as the decimal
            // separator, for example "0,25".
            resultPrice = String.format("%.2f", Arrays.copyOf(args, 1));
        } catch (NumberFormatException nm) {
        }

        return resultPrice;
    }
    /**
     * Returns how much cheaper, in whole percent, numberOfWeeks of the weekly price are than the
     * other price. Every non-digit is stripped from each price, so both count in their smallest
     * unit, cents included. For example, with "$2.99", "$7.99" and 4 weeks, the values are 299
     * and 799, the difference is 4*299-799=397, and the result is 397*100/1196=33.
     */
    public final int calculateDiscount(int numberOfWeeks, String wPrice, String mPrice) {
        try {
            String package1Substring = wPrice;
            String package2Substring = mPrice;
            String package2SubstringFinal = package2Substring;
            Pattern valSubString1Pattern = Pattern.compile("[^0-9]");
            String valSubString1 = valSubString1Pattern.matcher(package1Substring).replaceAll("");
            Pattern valSubString2Pattern = Pattern.compile("[^0-9]");
            String valSubString2 = valSubString2Pattern.matcher(package2SubstringFinal).replaceAll("");
            // A price with no digits leaves an empty string. parseInt then throws, and the catch
            // returns 0.
            int val1Sub = Integer.parseInt(valSubString1);
            int val2Sub = Integer.parseInt(valSubString2);
            // Integer math only. If the other price is higher than numberOfWeeks weekly prices,
            // diff is negative and so is the result. For example, with 1 week, "$2.99" and
            // "$3.50": 299-350=-51, and -5100/299=-17.
            int diff = (numberOfWeeks * val1Sub) - val2Sub;
            // A weekly price of zero, or zero weeks, makes this divide by zero. The
            // ArithmeticException is caught and 0 is returned. Division truncates toward zero, and
            // diff*100 only stays within int range while diff is below 21,474,837.
            int percentage = (diff * 100) / (numberOfWeeks * val1Sub);
            return percentage;
        }catch (Exception ignored){
            return 0;
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored while the close icon is hidden, because the base handler is not called
        // in that case.
        if(binding.premiumCross.getVisibility()==View.VISIBLE){
            // Coming from the splash screen, MainActivity is started before this screen finishes.
            // Any other parent just finishes this screen and returns to it.
            if(parentActivity.equals("SplashActivity")){
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }else{
                finish();
            }
        }
    }
}
