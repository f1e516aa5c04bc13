/*
 * Runnables that fill PremiumActivityOne's price labels from billing product details, kind 0 for
 * the one-time lifetime product and any other kind for subscriptions. Each appends the received
 * details to the matching list on the activity, then reads prices back from that list by position,
 * so list order and any earlier contents decide what is shown. For subscriptions, index 0 is read
 * as the monthly plan and index 1 as the yearly plan, and the monthly price also feeds the
 * discount and per-month labels. Each price lookup sits inside a try block, so a missing product,
 * offer or phase leaves later labels unset instead of crashing.
 */
package app.premium;

import android.view.View;
import android.widget.TextView;

import databinding.ActivityPremiumOneBinding;

import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityOne;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

public final class ProductDetailsUpdater implements Runnable {
    public final int kind;
    public final PremiumActivityOne activity;
    /**
     * Untyped list whose elements are cast to ProductDetails when read.
     */
    public final List products;

    public ProductDetailsUpdater(PremiumActivityOne one, List list, int i) {
        this.kind = i;
        this.activity = one;
        this.products = list;
    }

    @Override
    public final void run() {
        int i = this.kind;
        List products = this.products;
        PremiumActivityOne activity = this.activity;
        switch (i) {
            case 0:
                int defaultValue = PremiumActivityOne.defaultValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList list = activity.inAppProducts;
                Intrinsics.checkNotNull(list);
                Intrinsics.checkNotNull(products);
                // addAll appends, so element 0 read next is this response's first product only if
                // inAppProducts was empty beforehand.
                list.addAll(products);
                try {
                    ActivityPremiumOneBinding binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    TextView inAppPriceView = binding.tvlifetimePrice;
                    ProductDetails product = (ProductDetails) list.get(0);
                    // For a product that is not a one-time product this is null, and checkNotNull
                    // then throws NullPointerException, which the catch below absorbs.
                    OneTimePurchaseOfferDetails m = product.getOneTimePurchaseOfferDetails();
                    Intrinsics.checkNotNull(m);

                    inAppPriceView.setText("" + m.getFormattedPrice());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                int defaultValue2 = PremiumActivityOne.defaultValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(products, "$prodDetailsList");
                ActivityPremiumOneBinding binding3 = activity.binding;
                Intrinsics.checkNotNull(binding3);
                // 4 is View.INVISIBLE, so the loading view keeps its space. This and showing the
                // content both happen before any price parsing, so the content appears even if
                // every price lookup below fails.
                binding3.loadingView.setVisibility(4);
                ActivityPremiumOneBinding binding4 = activity.binding;
                Intrinsics.checkNotNull(binding4);
                binding4.contentLayout.setVisibility(View.VISIBLE);
                ArrayList list2 = activity.subscriptionProducts;
                Intrinsics.checkNotNull(list2);
                list2.addAll(products);
                try {
                    // Price path: product 0, its first subscription offer, that offer's first
                    // pricing phase, then its formatted price.
                    List subscriptionOfferDetails = ((ProductDetails) list2.get(0)).getSubscriptionOfferDetails();
                    Intrinsics.checkNotNull(subscriptionOfferDetails);
                    String format2 = ((PricingPhase) ((SubscriptionOfferDetails) subscriptionOfferDetails.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                    Intrinsics.checkNotNullExpressionValue(format2, "getFormattedPrice(...)");
                    // Kept on the activity so that the labels and calculateDiscountPercent below
                    // all use the same text.
                    activity.monthlyPrice = format2;
                    // The comparison is exact and case-sensitive, so a free phase whose formatted
                    // text is anything other than "Free" takes the else branch.
                    if (format2.equals("Free")) {
                        // A free first phase: the monthly price is taken from the second offer
                        List offerDetails1 = ((ProductDetails) list2.get(0)).getSubscriptionOfferDetails();
                        Intrinsics.checkNotNull(offerDetails1);
                        // The product must have a second offer; otherwise
                        // IndexOutOfBoundsException goes to the catch and none of the labels below
                        // are set.
                        String price = ((PricingPhase) ((SubscriptionOfferDetails) offerDetails1.get(1)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                        Intrinsics.checkNotNullExpressionValue(price, "getFormattedPrice(...)");

                        activity.monthlyPrice = price;
                        ActivityPremiumOneBinding binding5 = activity.binding;
                        Intrinsics.checkNotNull(binding5);
                        binding5.tvMonthlyPrice.setText(activity.monthlyPrice + "/Month");
                        ActivityPremiumOneBinding binding6 = activity.binding;
                        Intrinsics.checkNotNull(binding6);
                        // The trial wording is fixed text and does not come from the offer data.
                        binding6.tvMonthly.setText("3 Days free trial then " + activity.monthlyPrice + "/month");
                        ActivityPremiumOneBinding binding7 = activity.binding;
                        Intrinsics.checkNotNull(binding7);
                        binding7.tvContinueDes.setText("3 Days free trial then " + activity.monthlyPrice + " per month");
                        ActivityPremiumOneBinding binding8 = activity.binding;
                        Intrinsics.checkNotNull(binding8);
                        List offerDetails2 = ((ProductDetails) list2.get(1)).getSubscriptionOfferDetails();
                        Intrinsics.checkNotNull(offerDetails2);
                        String yearlyPrice = "" + ((PricingPhase) ((SubscriptionOfferDetails) offerDetails2.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                        // Both prices reach calculateDiscountPercent as formatted text, currency
                        // symbol included, with 12 passed as a plain int; its result is shown with
                        // a "% Off" suffix.
                        binding8.discountText.setText(activity.calculateDiscountPercent(12, "" + activity.monthlyPrice, yearlyPrice) + "% Off");
                        ActivityPremiumOneBinding binding9 = activity.binding;
                        Intrinsics.checkNotNull(binding9);
                        TextView yearlyPriceView = binding9.tvYearly;
                        List offerDetails3 = ((ProductDetails) list2.get(1)).getSubscriptionOfferDetails();
                        Intrinsics.checkNotNull(offerDetails3);
                        yearlyPriceView.setText(((PricingPhase) ((SubscriptionOfferDetails) offerDetails3.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice() + "/Year");
                        ActivityPremiumOneBinding binding10 = activity.binding;
                        // Unlike the labels above, tvYearlyPricePerMonth is null-checked, so a
                        // binding without it skips this label instead of throwing.
                        TextView perMonthView = binding10 != null ? binding10.tvYearlyPricePerMonth : null;
                        if (perMonthView != null) {
                            List offerDetails4 = ((ProductDetails) list2.get(1)).getSubscriptionOfferDetails();
                            Intrinsics.checkNotNull(offerDetails4);
                            // formatYearlyPricePerMonth receives the yearly formatted price and
                            // 12.0, and "/ Month" is appended to its result.
                            String value = activity.formatYearlyPricePerMonth("" + ((PricingPhase) ((SubscriptionOfferDetails) offerDetails4.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice(), 12.0).concat("/ Month");
                            perMonthView.setText(value);
                        }
                    } else {
                        // Paid first phase: the same labels are filled, with monthlyPrice still
                        // holding the first phase's price.
                        ActivityPremiumOneBinding binding11 = activity.binding;
                        Intrinsics.checkNotNull(binding11);
                        binding11.tvMonthlyPrice.setText(activity.monthlyPrice + "/Month");
                        ActivityPremiumOneBinding binding12 = activity.binding;
                        Intrinsics.checkNotNull(binding12);
                        binding12.tvMonthly.setText("3 Days free trial then " + activity.monthlyPrice + "/month");
                        ActivityPremiumOneBinding binding13 = activity.binding;
                        Intrinsics.checkNotNull(binding13);
                        binding13.tvContinueDes.setText("3 Days free trial then " + activity.monthlyPrice + " per month");
                        ActivityPremiumOneBinding binding14 = activity.binding;
                        Intrinsics.checkNotNull(binding14);
                        List offerDetails5 = ((ProductDetails) list2.get(1)).getSubscriptionOfferDetails();
                        Intrinsics.checkNotNull(offerDetails5);
                        String yearlyPrice2 = "" + ((PricingPhase) ((SubscriptionOfferDetails) offerDetails5.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                        binding14.discountText.setText(activity.calculateDiscountPercent(12, "" + activity.monthlyPrice, yearlyPrice2) + "% Off");
                        ActivityPremiumOneBinding binding15 = activity.binding;
                        Intrinsics.checkNotNull(binding15);
                        TextView yearlyPriceView2 = binding15.tvYearly;
                        List offerDetails6 = ((ProductDetails) list2.get(1)).getSubscriptionOfferDetails();
                        Intrinsics.checkNotNull(offerDetails6);
                        yearlyPriceView2.setText(((PricingPhase) ((SubscriptionOfferDetails) offerDetails6.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice() + "/Year");
                        ActivityPremiumOneBinding binding16 = activity.binding;
                        TextView perMonthView2 = binding16 != null ? binding16.tvYearlyPricePerMonth : null;
                        if (perMonthView2 != null) {
                            List offerDetails7 = ((ProductDetails) list2.get(1)).getSubscriptionOfferDetails();
                            Intrinsics.checkNotNull(offerDetails7);
                            String formattedPrice2 = "" + ((PricingPhase) ((SubscriptionOfferDetails) offerDetails7.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                            perMonthView2.setText(activity.formatYearlyPricePerMonth(formattedPrice2, 12.0).concat("/ Month"));
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
        }
    }


}
