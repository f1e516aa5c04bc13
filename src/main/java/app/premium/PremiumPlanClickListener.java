/*
 * Handles every tap on the premium plan screen, with one listener instance per button and its
 * behaviour chosen by the action code it was built with. Plan taps record the chosen plan in the
 * shared activity's selectedPlan, restyle that plan's card through the activity's highlightPlan
 * and enable the continue button. The purchase tap reads selectedPlan back and maps it to a
 * product in the activity's subscriptionProducts or lifetimeProducts lists before starting the
 * billing flow. So a plan tap must come before the purchase tap, and the product lists must
 * already be filled, for a purchase to launch.
 */
package app.premium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.common.collect.ImmutableList;

import databinding.PremiumActivityTwoBinding;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

/**
 * Holds no state of its own beyond the two final fields, so several instances can share one
 * activity, each wired to a different view.
 */
public final class PremiumPlanClickListener implements View.OnClickListener {
    // 0 = back, 1..4 = select yearly/monthly/lifetime/weekly plan, 5 = purchase, otherwise = open help page
    public final int action;
    /**
     * Screen whose binding, selectedPlan, product lists and billing client every branch reads or
     * writes.
     */
    public final PremiumActivityTwo activity;

    /**
     * The action code is fixed here and decides the branch onClick takes each time it runs.
     */
    public PremiumPlanClickListener(PremiumActivityTwo activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * The clicked view is ignored; the branch depends only on the action code given at
     * construction.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        PremiumActivityTwo activity = this.activity;
        // Codes 1 to 4 are the plan taps and differ only in event name, plan number and card
        // views, while 5 purchases and anything outside 0 to 5 falls to the help page.
        switch (action) {
            case 0: {
                int defaultPage = PremiumActivityTwo.DEFAULT_PAGE;
                // Throws if the activity reference is null, before any field of it is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 1: {
                int defaultPage = PremiumActivityTwo.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    // Analytics failures are swallowed so that logging can never stop the plan
                    // from being selected below.
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                    Bundle bundle = new Bundle();
                    firebaseAnalytics.logEvent("layoutpremiumTwo_yearly_clicked", bundle);
                } catch (Exception ignored) {
                }

                // The purchase branch later maps this value to a product, so plan 1 resolves to
                // subscriptionProducts index 2.
                activity.selectedPlan = 1;
                PremiumActivityTwoBinding premiumActivityTwoBinding = activity.binding;
                // Each binding read is checked again because the field is read afresh each time; a
                // null binding throws here and, unlike the logging above, is not caught.
                Intrinsics.checkNotNull(premiumActivityTwoBinding);
                ConstraintLayout constraintLayout = premiumActivityTwoBinding.layoutPremiumYearly;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutPremiumYearly");
                PremiumActivityTwoBinding premiumActivityTwoBinding2 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding2);
                TextView textView = premiumActivityTwoBinding2.tvYearlyPackage;
                Intrinsics.checkNotNullExpressionValue(textView, "tvYearlyPackage");
                PremiumActivityTwoBinding premiumActivityTwoBinding3 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding3);
                TextView textView2 = premiumActivityTwoBinding3.tvYearlyPrice;
                Intrinsics.checkNotNullExpressionValue(textView2, "tvYearlyPrice");
                PremiumActivityTwoBinding premiumActivityTwoBinding4 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding4);
                TextView textView3 = premiumActivityTwoBinding4.tvYearlyPricePerWeek;
                Intrinsics.checkNotNullExpressionValue(textView3, "tvYearlyPricePerWeek");
                PremiumActivityTwoBinding premiumActivityTwoBinding5 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding5);
                TextView textView4 = premiumActivityTwoBinding5.yearlyPercentOff;
                Intrinsics.checkNotNullExpressionValue(textView4, "yearlyPercentOff");
                // The current selectedPlan goes in with the card views, so highlightPlan gets both
                // the views to style and the plan number just stored.
                activity.highlightPlan(constraintLayout, textView, textView2, textView3, textView4, activity.selectedPlan);
                PremiumActivityTwoBinding premiumActivityTwoBinding6 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding6);
                // Enabling and making the button clickable together lets a purchase tap through
                // after the purchase branch has turned both off.
                premiumActivityTwoBinding6.btnContinue.setEnabled(true);
                PremiumActivityTwoBinding premiumActivityTwoBinding7 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding7);
                premiumActivityTwoBinding7.btnContinue.setClickable(true);
                return;
            }
            case 2: {
                int defaultPage = PremiumActivityTwo.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(activity);
                    Bundle bundle2 = new Bundle();
                    firebaseAnalytics2.logEvent("layoutpremiumTwo_monthly_clicked", bundle2);
                } catch (Exception ignored) {
                }
                // Plan 2 is later resolved to subscriptionProducts index 0.
                activity.selectedPlan = 2;
                PremiumActivityTwoBinding premiumActivityTwoBinding8 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding8);
                ConstraintLayout constraintLayout2 = premiumActivityTwoBinding8.layoutPremiumMonthly;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "layoutPremiumMonthly");
                PremiumActivityTwoBinding premiumActivityTwoBinding9 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding9);
                TextView textView5 = premiumActivityTwoBinding9.tvMonthlyPackage;
                Intrinsics.checkNotNullExpressionValue(textView5, "tvMonthlyPackage");
                PremiumActivityTwoBinding premiumActivityTwoBinding10 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding10);
                TextView textView6 = premiumActivityTwoBinding10.tvMonthlyPrice;
                Intrinsics.checkNotNullExpressionValue(textView6, "tvMonthlyPrice");
                PremiumActivityTwoBinding premiumActivityTwoBinding11 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding11);
                TextView textView7 = premiumActivityTwoBinding11.tvMonthlyPricePerWeek;
                Intrinsics.checkNotNullExpressionValue(textView7, "tvMonthlyPricePerWeek");
                PremiumActivityTwoBinding premiumActivityTwoBinding12 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding12);
                TextView textView8 = premiumActivityTwoBinding12.monthlyPercentOff;
                Intrinsics.checkNotNullExpressionValue(textView8, "monthlyPercentOff");
                // Same highlight call as the yearly branch, now with the monthly card views.
                activity.highlightPlan(constraintLayout2, textView5, textView6, textView7, textView8, activity.selectedPlan);
                PremiumActivityTwoBinding premiumActivityTwoBinding13 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding13);
                premiumActivityTwoBinding13.btnContinue.setEnabled(true);
                PremiumActivityTwoBinding premiumActivityTwoBinding14 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding14);
                premiumActivityTwoBinding14.btnContinue.setClickable(true);
                return;
            }
            case 3: {
                int defaultPage = PremiumActivityTwo.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    FirebaseAnalytics firebaseAnalytics3 = FirebaseAnalytics.getInstance(activity);
                    Bundle bundle3 = new Bundle();
                    firebaseAnalytics3.logEvent("layoutpremiumTwo_lifetime_clicked", bundle3);
                } catch (Exception ignored) {
                }
                // Plan 3 is the only one the purchase branch sends to lifetimeProducts instead of
                // subscriptionProducts.
                activity.selectedPlan = 3;
                PremiumActivityTwoBinding premiumActivityTwoBinding15 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding15);
                ConstraintLayout constraintLayout3 = premiumActivityTwoBinding15.layoutPremiumLifetime;
                Intrinsics.checkNotNullExpressionValue(constraintLayout3, "layoutPremiumLifetime");
                PremiumActivityTwoBinding premiumActivityTwoBinding16 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding16);
                TextView textView9 = premiumActivityTwoBinding16.tvLifetimePackage;
                Intrinsics.checkNotNullExpressionValue(textView9, "tvLifetimePackage");
                PremiumActivityTwoBinding premiumActivityTwoBinding17 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding17);
                TextView textView10 = premiumActivityTwoBinding17.tvLifetimePrice;
                Intrinsics.checkNotNullExpressionValue(textView10, "tvLifetimePrice");
                PremiumActivityTwoBinding premiumActivityTwoBinding18 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding18);
                TextView textView11 = premiumActivityTwoBinding18.tvLifetimePricePerWeek;
                Intrinsics.checkNotNullExpressionValue(textView11, "tvLifetimePricePerWeek");
                PremiumActivityTwoBinding premiumActivityTwoBinding19 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding19);
                TextView textView12 = premiumActivityTwoBinding19.lifetimePercentOff;
                Intrinsics.checkNotNullExpressionValue(textView12, "lifetimePercentOff");
                activity.highlightPlan(constraintLayout3, textView9, textView10, textView11, textView12, activity.selectedPlan);
                PremiumActivityTwoBinding premiumActivityTwoBinding20 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding20);
                premiumActivityTwoBinding20.btnContinue.setEnabled(true);
                PremiumActivityTwoBinding premiumActivityTwoBinding21 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding21);
                premiumActivityTwoBinding21.btnContinue.setClickable(true);
                return;
            }
            case 4: {
                int defaultPage = PremiumActivityTwo.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    FirebaseAnalytics firebaseAnalytics4 = FirebaseAnalytics.getInstance(activity);
                    Bundle bundle4 = new Bundle();
                    firebaseAnalytics4.logEvent("layoutpremiumTwo_weekly_clicked", bundle4);
                } catch (Exception ignored) {
                }
                // Plan 4 is later resolved to subscriptionProducts index 1.
                activity.selectedPlan = 4;
                PremiumActivityTwoBinding premiumActivityTwoBinding22 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding22);
                ConstraintLayout constraintLayout4 = premiumActivityTwoBinding22.layoutPremiumWeekly;
                Intrinsics.checkNotNullExpressionValue(constraintLayout4, "layoutPremiumWeekly");
                PremiumActivityTwoBinding premiumActivityTwoBinding23 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding23);
                TextView textView13 = premiumActivityTwoBinding23.tvWeeklyPrice;
                Intrinsics.checkNotNullExpressionValue(textView13, "tvWeeklyPrice");
                PremiumActivityTwoBinding premiumActivityTwoBinding24 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding24);
                TextView textView14 = premiumActivityTwoBinding24.tvWeeklyPrice;
                Intrinsics.checkNotNullExpressionValue(textView14, "tvWeeklyPrice");
                PremiumActivityTwoBinding premiumActivityTwoBinding25 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding25);
                TextView textView15 = premiumActivityTwoBinding25.tvWeeklyPrice;
                Intrinsics.checkNotNullExpressionValue(textView15, "tvWeeklyPrice");
                PremiumActivityTwoBinding premiumActivityTwoBinding26 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding26);
                TextView textView16 = premiumActivityTwoBinding26.weeklyPercentOff;
                Intrinsics.checkNotNullExpressionValue(textView16, "weeklyPercentOff");
                // The same tvWeeklyPrice view is passed in all three text slots, and
                // weeklyPercentOff in the last one.
                activity.highlightPlan(constraintLayout4, textView13, textView14, textView15, textView16, activity.selectedPlan);
                PremiumActivityTwoBinding premiumActivityTwoBinding27 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding27);
                premiumActivityTwoBinding27.btnContinue.setEnabled(true);
                PremiumActivityTwoBinding premiumActivityTwoBinding28 = activity.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding28);
                premiumActivityTwoBinding28.btnContinue.setClickable(true);
                return;
            }
            case 5: {
                int defaultPage = PremiumActivityTwo.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    PremiumActivityTwoBinding premiumActivityTwoBinding29 = activity.binding;
                    Intrinsics.checkNotNull(premiumActivityTwoBinding29);
                    // Turning the button off first means a second tap cannot start another flow
                    // while this one is set up; it stays off until a plan tap turns it on again.
                    premiumActivityTwoBinding29.btnContinue.setEnabled(false);
                    PremiumActivityTwoBinding premiumActivityTwoBinding30 = activity.binding;
                    Intrinsics.checkNotNull(premiumActivityTwoBinding30);
                    premiumActivityTwoBinding30.btnContinue.setClickable(false);
                    // Tracing the mapping, 1 picks index 2, 2 picks index 0, 4 picks index 1 and 3
                    // takes the lifetime path, while any other value, such as a purchase tap with
                    // no plan chosen, returns with nothing launched and the button still off.
                    int selectedPlan = activity.selectedPlan;
                    ArrayList arrayList = activity.subscriptionProducts;
                    ProductDetails productInfo = null;
                    if (selectedPlan == 1) {
                        Intrinsics.checkNotNull(arrayList);
                        // An index past the end of a list that is not yet filled throws, and the
                        // catch at the end of this branch absorbs it.
                        productInfo = (ProductDetails) arrayList.get(2);
                    } else if (selectedPlan == 2) {
                        Intrinsics.checkNotNull(arrayList);
                        productInfo = (ProductDetails) arrayList.get(0);
                    } else if (selectedPlan != 3) {
                        if (selectedPlan == 4) {
                            Intrinsics.checkNotNull(arrayList);
                            productInfo = (ProductDetails) arrayList.get(1);
                        } else {
                            return;
                        }
                    } else {
                        // Lifetime plan is a one-time product and needs no offer token
                        ArrayList arrayList2 = activity.lifetimeProducts;
                        Intrinsics.checkNotNull(arrayList2);
                        // Only the first lifetime product is ever offered.
                        ProductDetails lifetimeProduct = (ProductDetails) arrayList2.get(0);
                        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                        Intrinsics.checkNotNull(lifetimeProduct);
                        paramsBuilder.setProductDetails(lifetimeProduct);
                        // The one-element immutable list is copied into an ArrayList before it is
                        // handed to the flow builder.
                        List productParamsList = ImmutableList.of(paramsBuilder.build());
                        BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                        flowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(productParamsList));
                        BillingFlowParams flowParams = flowParamsBuilder.build();
                        BillingClient billingManager = activity.billingClient;
                        Intrinsics.checkNotNull(billingManager);
                        // Launching needs both the activity and a non-null billing client; the
                        // purchase result is not handled in this method.
                        billingManager.launchBillingFlow(activity, flowParams);
                        return;
                    }
                    Intrinsics.checkNotNullParameter(productInfo, "productDetails");
                    BillingFlowParams.ProductDetailsParams.Builder paramsBuilder2 = BillingFlowParams.ProductDetailsParams.newBuilder();
                    paramsBuilder2.setProductDetails(productInfo);
                    // Only the first subscription offer of the product is used, so its token
                    // decides which offer the user buys.
                    List arrayList3 = productInfo.getSubscriptionOfferDetails();
                    Intrinsics.checkNotNull(arrayList3);
                    String str = ((SubscriptionOfferDetails) arrayList3.get(0)).getOfferToken();
                    // A null or empty token skips the launch and goes to the throw below.
                    if (!TextUtils.isEmpty(str)) {
                        paramsBuilder2.setOfferToken(str);
                        List productParamsList2 = ImmutableList.of(paramsBuilder2.build());
                        BillingFlowParams.Builder flowParamsBuilder2 = BillingFlowParams.newBuilder();
                        flowParamsBuilder2.setProductDetailsParamsList(new ArrayList<>(productParamsList2));
                        BillingFlowParams flowParams2 = flowParamsBuilder2.build();
                        BillingClient billingManager2 = activity.billingClient;
                        Intrinsics.checkNotNull(billingManager2);
                        billingManager2.launchBillingFlow(activity, flowParams2);
                        return;
                    }
                    // This exception is caught right below, so an empty token ends the branch with
                    // only a printed stack trace and no flow.
                    throw new IllegalArgumentException("offerToken can not be empty");
                } catch (Exception e) {
                    // Every failure on the purchase path ends here, including a missing product or
                    // a null billing client, and nothing is shown to the user.
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // Covers every action code outside 0 to 5.
                int defaultPage = PremiumActivityTwo.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    Uri parse = Uri.parse("https://support.google.com/googleplay/answer/7018481?hl=en&co=GENIE.Platform%3DAndroid");
                    // Opens the help address with a view intent; if nothing can handle it, the
                    // exception is ignored and the tap does nothing.
                    activity.startActivity(new Intent("android.intent.action.VIEW", parse));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
        }
    }
}
