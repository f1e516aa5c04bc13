/*
 * Handles clicks on the premium screen; the kind given at construction decides which button this
 * instance serves. 0 goes back, 1 to 3 select the monthly, yearly or lifetime plan, 4 starts the
 * purchase, and any other value opens a help page. Plan selection writes the activity's
 * selectedPlan, passes that plan's views to selectPlan and enables the purchase button. The
 * purchase branch then reads selectedPlan to pick a product from subscriptionProducts or
 * inAppProducts, which the billing callbacks must have filled first. So a plan click has to come
 * before the purchase click for anything to launch.
 */
package app.premium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.ProductDetails;

import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityOne;
import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.ActivityPremiumOneBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.common.collect.ImmutableList;

public final class PremiumClickHandler implements View.OnClickListener {
    /**
     * Which button this listener serves; see the switch in onClick.
     */
    public final int kind;
    public final PremiumActivityOne activity;

    public PremiumClickHandler(PremiumActivityOne premiumActivityOne, int kind) {
        this.kind = kind;
        this.activity = premiumActivityOne;
    }

    @Override
    public final void onClick(View view) {
        final PremiumActivityOne premiumActivityOne = this.activity;
        switch (this.kind) {
            case 0:
                premiumActivityOne.onBackPressed();
                return;
            case 1:
                // Analytics logging has its own try block, so a failure there never stops the plan
                // from being selected.
                try {
                    FirebaseAnalytics monthlyAnalytics = FirebaseAnalytics.getInstance(premiumActivityOne);
                    Bundle monthlyBundle = new Bundle();
                    monthlyAnalytics.logEvent("layoutpremiumOne_monthly_clicked", monthlyBundle);
                } catch (Exception ignored) {
                }
                // selectedPlan is written before it is read back a few lines below, so selectPlan
                // receives the newly chosen plan, here 1.
                premiumActivityOne.selectedPlan = 1;
                ActivityPremiumOneBinding binding1 = premiumActivityOne.binding;
                ConstraintLayout layoutPremiumMonthly = binding1.layoutPremiumMonthly;
                ActivityPremiumOneBinding binding2 = premiumActivityOne.binding;
                TextView tvMonthly = binding2.tvMonthly;
                ActivityPremiumOneBinding binding3 = premiumActivityOne.binding;
                TextView tvMonthlyPrice = binding3.tvMonthlyPrice;
                int selectedPlan = premiumActivityOne.selectedPlan;
                ActivityPremiumOneBinding binding4 = premiumActivityOne.binding;
                ImageView imgMonthly = binding4.imgMonthly;
                // All three plan branches use this same call and differ only in which binding
                // views and plan number they pass.
                premiumActivityOne.selectPlan(layoutPremiumMonthly, tvMonthly, tvMonthlyPrice, selectedPlan, imgMonthly);
                ActivityPremiumOneBinding binding5 = premiumActivityOne.binding;
                // Enabling and making the button clickable undoes the disable done by the purchase
                // branch, so choosing a plan is what allows another purchase attempt.
                binding5.btnPurchase.setEnabled(true);
                ActivityPremiumOneBinding binding6 = premiumActivityOne.binding;
                binding6.btnPurchase.setClickable(true);
                return;
            case 2:
                try {
                    FirebaseAnalytics yearlyAnalytics = FirebaseAnalytics.getInstance(premiumActivityOne);
                    Bundle yearlyBundle = new Bundle();
                    yearlyAnalytics.logEvent("layoutpremiumOne_yearly_clicked", yearlyBundle);
                } catch (Exception ignored) {
                }
                // Yearly mirrors the monthly branch with plan 2; its price view is the per-month
                // yearly price text.
                premiumActivityOne.selectedPlan = 2;
                ActivityPremiumOneBinding binding7 = premiumActivityOne.binding;
                ConstraintLayout layoutPremiumYearly = binding7.layoutPremiumYearly;
                ActivityPremiumOneBinding binding8 = premiumActivityOne.binding;
                TextView tvYearly = binding8.tvYearly;
                ActivityPremiumOneBinding binding9 = premiumActivityOne.binding;
                TextView tvYearlyPricePerMonth = binding9.tvYearlyPricePerMonth;
                int selectedPlan2 = premiumActivityOne.selectedPlan;
                ActivityPremiumOneBinding binding10 = premiumActivityOne.binding;
                ImageView imgYearly = binding10.imgYearly;
                premiumActivityOne.selectPlan(layoutPremiumYearly, tvYearly, tvYearlyPricePerMonth, selectedPlan2, imgYearly);
                ActivityPremiumOneBinding binding11 = premiumActivityOne.binding;
                binding11.btnPurchase.setEnabled(true);
                ActivityPremiumOneBinding binding12 = premiumActivityOne.binding;
                binding12.btnPurchase.setClickable(true);
                return;
            case 3:
                try {
                    FirebaseAnalytics lifetimeAnalytics = FirebaseAnalytics.getInstance(premiumActivityOne);
                    Bundle lifetimeBundle = new Bundle();
                    lifetimeAnalytics.logEvent("layoutpremiumOne_lifetime_clicked", lifetimeBundle);
                } catch (Exception ignored) {
                }
                // Lifetime mirrors the other plans with plan 3, which the purchase branch maps to
                // the one-time product list instead of the subscriptions.
                premiumActivityOne.selectedPlan = 3;
                ActivityPremiumOneBinding binding13 = premiumActivityOne.binding;
                ConstraintLayout layoutPremiumLifetime = binding13.layoutPremiumLifetime;
                ActivityPremiumOneBinding binding14 = premiumActivityOne.binding;
                TextView tvLifetime = binding14.tvLifetime;
                ActivityPremiumOneBinding binding15 = premiumActivityOne.binding;
                TextView tvlifetimePrice = binding15.tvlifetimePrice;
                int selectedPlan3 = premiumActivityOne.selectedPlan;
                ActivityPremiumOneBinding binding16 = premiumActivityOne.binding;
                ImageView imgLifetime = binding16.imgLifetime;
                premiumActivityOne.selectPlan(layoutPremiumLifetime, tvLifetime, tvlifetimePrice, selectedPlan3, imgLifetime);
                ActivityPremiumOneBinding binding17 = premiumActivityOne.binding;
                binding17.btnPurchase.setEnabled(true);
                ActivityPremiumOneBinding binding18 = premiumActivityOne.binding;
                binding18.btnPurchase.setClickable(true);
                return;
            case 4:
                try {
                    // The button is disabled before anything can fail. A repeat tap while the flow
                    // opens is ignored, and after an exception below the button stays off until a
                    // plan is selected again.
                    ActivityPremiumOneBinding binding19 = premiumActivityOne.binding;
                    binding19.btnPurchase.setEnabled(false);
                    ActivityPremiumOneBinding binding20 = premiumActivityOne.binding;
                    binding20.btnPurchase.setClickable(false);
                    // Plan to product: 1 takes subscriptionProducts index 0, 2 takes index 1, and
                    // 3 takes inAppProducts index 0. Any other value, such as 0, returns without
                    // launching anything and leaves the button disabled.
                    int plan = premiumActivityOne.selectedPlan;
                    ArrayList subscriptionProducts = premiumActivityOne.subscriptionProducts;
                    Object product;
                    if (plan == 1) {
                        product = subscriptionProducts.get(0);
                    } else {
                        if (plan != 2) {
                            if (plan == 3) {
                                // one-time lifetime purchase, no offer token
                                ArrayList inAppProducts = premiumActivityOne.inAppProducts;
                                ProductDetails productDetails = (ProductDetails) inAppProducts.get(0);
                                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                                // A null element in inAppProducts throws here and lands in the
                                // catch below.
                                Objects.requireNonNull(productDetails);
                                paramsBuilder.setProductDetails(productDetails);
                                // The single product is wrapped in an immutable list, then copied
                                // into an ArrayList for setProductDetailsParamsList.
                                List productParams = ImmutableList.of(paramsBuilder.build());
                                BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                                flowParamsBuilder.setProductDetailsParamsList(new ArrayList(productParams));
                                BillingFlowParams flowParams = flowParamsBuilder.build();
                                BillingClient billingManager = premiumActivityOne.billingClient;
                                // The activity is passed as the host for the purchase screen; the
                                // BillingResult returned by launchBillingFlow is not checked.
                                billingManager.launchBillingFlow(premiumActivityOne, flowParams);
                            }
                            return;
                        }
                        product = subscriptionProducts.get(1);
                    }
                    // subscription purchase uses the first offer of the product
                    ProductDetails subscriptionDetails = (ProductDetails) product;
                    BillingFlowParams.ProductDetailsParams.Builder subscriptionParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    subscriptionParamsBuilder.setProductDetails(subscriptionDetails);
                    // Only the first offer's token is used. An empty offer list makes get(0)
                    // throw, and an empty token throws the IllegalArgumentException below; the
                    // catch prints both.
                    List offers = subscriptionDetails.getSubscriptionOfferDetails();
                    String offerToken = ((SubscriptionOfferDetails) offers.get(0)).getOfferToken();
                    if (TextUtils.isEmpty(offerToken)) {
                        throw new IllegalArgumentException("offerToken can not be empty");
                    }
                    subscriptionParamsBuilder.setOfferToken(offerToken);
                    List subscriptionParams = ImmutableList.of(subscriptionParamsBuilder.build());
                    BillingFlowParams.Builder subscriptionFlowBuilder = BillingFlowParams.newBuilder();
                    subscriptionFlowBuilder.setProductDetailsParamsList(new ArrayList(subscriptionParams));
                    BillingFlowParams subscriptionFlowParams = subscriptionFlowBuilder.build();
                    BillingClient subscriptionBillingManager = premiumActivityOne.billingClient;
                    subscriptionBillingManager.launchBillingFlow(premiumActivityOne, subscriptionFlowParams);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    // Any other kind opens a fixed help page in whatever app handles ACTION_VIEW.
                    // If none can, the exception is ignored and the click does nothing.
                    Uri uri = Uri.parse("https://support.google.com/googleplay/answer/7018481?hl=en&co=GENIE.Platform%3DAndroid");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(uri);
                    premiumActivityOne.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
