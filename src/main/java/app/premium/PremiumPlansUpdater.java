/*
 * Runs on a posted result of a product details query and copies the returned ProductDetails into
 * the shared activity's lists, then writes prices and discount labels into its binding. Action 0
 * appends one-time products to lifetimeProducts and shows the first one's price. Any other action
 * appends subscriptions to subscriptionProducts and reads them by position, treating index 0 as
 * monthly, 1 as weekly and 2 as yearly, the same order the purchase listener uses to choose what
 * to buy. The monthly price it stores in the activity feeds the per-week, trial and discount
 * texts, so it is set first.
 */
package app.premium;

import android.widget.TextView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

import databinding.PremiumActivityTwoBinding;

/**
 * Has no state between runs except what it writes into the activity.
 */
public final class PremiumPlansUpdater implements Runnable {

    // 0 = lifetime product details loaded, otherwise subscription product details loaded
    public final int action;
    public final PremiumActivityTwo activity;
    /**
     * Product details handed over by the query result, appended to one of the activity's lists
     * when run.
     */
    public final List productDetailsList;

    /**
     * The list is kept as given and only read when run executes.
     */
    public PremiumPlansUpdater(PremiumActivityTwo premiumActivityTwo, List list, int action) {
        this.action = action;
        activity = premiumActivityTwo;
        productDetailsList = list;
    }

    /**
     * Each branch ends in its own catch, so a malformed product list prints a stack trace and
     * leaves the screen partly filled rather than crashing.
     */
    @Override
    public final void run() {
        int action = this.action;
        switch (action) {
            case 0: {
                int defaultPage = PremiumActivityTwo.DEFAULT_PAGE;
                PremiumActivityTwo premiumActivityTwo = activity;
                Intrinsics.checkNotNullParameter(premiumActivityTwo, "this$0");
                // The list is appended to, not replaced, so if this runs again the first loaded
                // product stays at index 0 and is still the one shown and bought.
                ArrayList arrayList = premiumActivityTwo.lifetimeProducts;
                Intrinsics.checkNotNull(arrayList);
                Intrinsics.checkNotNull(productDetailsList);
                arrayList.addAll(productDetailsList);
                try {
                    PremiumActivityTwoBinding premiumActivityTwoBinding = premiumActivityTwo.binding;
                    Intrinsics.checkNotNull(premiumActivityTwoBinding);
                    TextView textView = premiumActivityTwoBinding.tvLifetimePrice;
                    // A product with no one-time offer fails the null check, which the catch below
                    // absorbs.
                    OneTimePurchaseOfferDetails oneTimeOffer = ((ProductDetails) arrayList.get(0)).getOneTimePurchaseOfferDetails();
                    Intrinsics.checkNotNull(oneTimeOffer);
                    textView.setText("" + oneTimeOffer.getFormattedPrice());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // Every action other than 0 takes this subscription path.
                int defaultPage = PremiumActivityTwo.DEFAULT_PAGE;
                PremiumActivityTwo premiumActivityTwo = activity;
                Intrinsics.checkNotNullParameter(premiumActivityTwo, "this$0");
                Intrinsics.checkNotNullParameter(productDetailsList, "$prodDetailsList");
                PremiumActivityTwoBinding premiumActivityTwoBinding = premiumActivityTwo.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding);
                // The spinner is hidden (4 is invisible) and the content shown (0 is visible)
                // before parsing, so the plans appear even if the price reads below fail.
                premiumActivityTwoBinding.loadingView.setVisibility(4);
                PremiumActivityTwoBinding premiumActivityTwoBinding2 = premiumActivityTwo.binding;
                Intrinsics.checkNotNull(premiumActivityTwoBinding2);
                premiumActivityTwoBinding2.layoutContent.setVisibility(0);
                ArrayList arrayList = premiumActivityTwo.subscriptionProducts;
                Intrinsics.checkNotNull(arrayList);
                // After this append the purchase listener can resolve plans 1, 2 and 4 to indexes
                // 2, 0 and 1.
                arrayList.addAll(productDetailsList);
                try {
                    // Reads the first pricing phase of the first offer of product 0 as the monthly
                    // price.
                    List arrayList2 = ((ProductDetails) arrayList.get(0)).getSubscriptionOfferDetails();
                    Intrinsics.checkNotNull(arrayList2);
                    String str = ((PricingPhase) ((SubscriptionOfferDetails) arrayList2.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                    Intrinsics.checkNotNullExpressionValue(str, "getFormattedPrice(...)");
                    // Stored in the activity because the lines below reuse it as text in several
                    // labels.
                    premiumActivityTwo.monthlyPrice = str;
                    // A free first phase is the trial; the paid price is in the next phase
                    if (str.equals("Free")) {
                        // When that first phase reads exactly "Free", the price is taken from
                        // offer index 1 instead, so a product with a single offer throws here and
                        // the catch ends the run.
                        List arrayList3 = ((ProductDetails) arrayList.get(0)).getSubscriptionOfferDetails();
                        Intrinsics.checkNotNull(arrayList3);
                        String str2 = ((PricingPhase) ((SubscriptionOfferDetails) arrayList3.get(1)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                        Intrinsics.checkNotNullExpressionValue(str2, "getFormattedPrice(...)");
                        premiumActivityTwo.monthlyPrice = str2;
                        PremiumActivityTwoBinding premiumActivityTwoBinding3 = premiumActivityTwo.binding;
                        Intrinsics.checkNotNull(premiumActivityTwoBinding3);
                        premiumActivityTwoBinding3.tvMonthlyPrice.setText("" + premiumActivityTwo.monthlyPrice);
                        PremiumActivityTwoBinding premiumActivityTwoBinding4 = premiumActivityTwo.binding;
                        TextView textView = premiumActivityTwoBinding4 != null ? premiumActivityTwoBinding4.tvMonthlyPricePerWeek : null;
                        if (textView != null) {
                            // The monthly price goes to pricePerWeek with 4.0, and "/week" is
                            // appended to the result.
                            textView.setText(premiumActivityTwo.pricePerWeek("" + premiumActivityTwo.monthlyPrice, 4.0).concat("/week"));
                        }
                        PremiumActivityTwoBinding premiumActivityTwoBinding5 = premiumActivityTwo.binding;
                        Intrinsics.checkNotNull(premiumActivityTwoBinding5);
                        // The trial length and wording are fixed text; only the price comes from
                        // the product.
                        premiumActivityTwoBinding5.tvContinueDes.setText("3 Days free trial then " + premiumActivityTwo.monthlyPrice + " per month");
                        PremiumActivityTwoBinding premiumActivityTwoBinding6 = premiumActivityTwo.binding;
                        Intrinsics.checkNotNull(premiumActivityTwoBinding6);
                        TextView textView2 = premiumActivityTwoBinding6.yearlyPercentOff;
                        int monthsPerYear = 12;
                        String str3 = "" + premiumActivityTwo.monthlyPrice;
                        List arrayList4 = ((ProductDetails) arrayList.get(2)).getSubscriptionOfferDetails();
                        Intrinsics.checkNotNull(arrayList4);
                        String str4 = ((PricingPhase) ((SubscriptionOfferDetails) arrayList4.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                        Intrinsics.checkNotNullExpressionValue(str4, "getFormattedPrice(...)");
                        // calculateDiscount gets 12 with the monthly price and the yearly price
                        // from product 2, and "% Off" is appended to its result.
                        textView2.setText(premiumActivityTwo.calculateDiscount(monthsPerYear, str3, str4) + "% Off");
                        PremiumActivityTwoBinding premiumActivityTwoBinding7 = premiumActivityTwo.binding;
                        Intrinsics.checkNotNull(premiumActivityTwoBinding7);
                        TextView textView3 = premiumActivityTwoBinding7.monthlyPercentOff;
                        StringBuilder sb = new StringBuilder("");
                        List arrayList5 = ((ProductDetails) arrayList.get(1)).getSubscriptionOfferDetails();
                        Intrinsics.checkNotNull(arrayList5);
                        String weeklyPrice = "" + ((PricingPhase) ((SubscriptionOfferDetails) arrayList5.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                        String monthlyPrice = "" + premiumActivityTwo.monthlyPrice;
                        // The weekly label uses 4 with the weekly price from product 1 and the
                        // monthly price; the text goes on the monthly card.
                        textView3.setText(sb.append(premiumActivityTwo.calculateDiscount(4, weeklyPrice, monthlyPrice)).append("% Off").toString());
                        PremiumActivityTwoBinding premiumActivityTwoBinding8 = premiumActivityTwo.binding;
                        Intrinsics.checkNotNull(premiumActivityTwoBinding8);
                        TextView textView4 = premiumActivityTwoBinding8.tvWeeklyPrice;
                        List arrayList6 = ((ProductDetails) arrayList.get(1)).getSubscriptionOfferDetails();
                        Intrinsics.checkNotNull(arrayList6);
                        // Weekly price text comes from product 1 with "/ Weekly" appended.
                        textView4.setText(((PricingPhase) ((SubscriptionOfferDetails) arrayList6.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice() + "/ Weekly");
                        PremiumActivityTwoBinding premiumActivityTwoBinding9 = premiumActivityTwo.binding;
                        Intrinsics.checkNotNull(premiumActivityTwoBinding9);
                        TextView textView5 = premiumActivityTwoBinding9.tvYearlyPrice;
                        List arrayList7 = ((ProductDetails) arrayList.get(2)).getSubscriptionOfferDetails();
                        Intrinsics.checkNotNull(arrayList7);
                        // Yearly price text comes from the first phase of product 2's first offer.
                        textView5.setText("" + ((PricingPhase) ((SubscriptionOfferDetails) arrayList7.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice());
                        PremiumActivityTwoBinding premiumActivityTwoBinding10 = premiumActivityTwo.binding;
                        TextView textView6 = premiumActivityTwoBinding10 != null ? premiumActivityTwoBinding10.tvYearlyPricePerWeek : null;
                        if (textView6 != null) {
                            List arrayList8 = ((ProductDetails) arrayList.get(2)).getSubscriptionOfferDetails();
                            Intrinsics.checkNotNull(arrayList8);
                            // The yearly price goes to pricePerWeek with 52.0, the yearly
                            // counterpart of the 4.0 used for monthly.
                            textView6.setText(premiumActivityTwo.pricePerWeek("" + ((PricingPhase) ((SubscriptionOfferDetails) arrayList8.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice(), 52.0).concat("/week"));
                        }
                    } else {
                        // Sets the same labels as the trial branch; only the source of
                        // monthlyPrice differs between the two.
                        PremiumActivityTwoBinding premiumActivityTwoBinding11 = premiumActivityTwo.binding;
                        Intrinsics.checkNotNull(premiumActivityTwoBinding11);
                        premiumActivityTwoBinding11.tvMonthlyPrice.setText("" + premiumActivityTwo.monthlyPrice);
                        PremiumActivityTwoBinding premiumActivityTwoBinding12 = premiumActivityTwo.binding;
                        TextView textView7 = premiumActivityTwoBinding12 != null ? premiumActivityTwoBinding12.tvMonthlyPricePerWeek : null;
                        if (textView7 != null) {
                            textView7.setText(premiumActivityTwo.pricePerWeek("" + premiumActivityTwo.monthlyPrice, 4.0).concat("/week"));
                        }
                        PremiumActivityTwoBinding premiumActivityTwoBinding13 = premiumActivityTwo.binding;
                        Intrinsics.checkNotNull(premiumActivityTwoBinding13);
                        premiumActivityTwoBinding13.tvContinueDes.setText("3 Days free trial then " + premiumActivityTwo.monthlyPrice + " per month");
                        PremiumActivityTwoBinding premiumActivityTwoBinding14 = premiumActivityTwo.binding;
                        Intrinsics.checkNotNull(premiumActivityTwoBinding14);
                        TextView textView8 = premiumActivityTwoBinding14.yearlyPercentOff;
                        int monthsPerYear = 12;
                        String str5 = "" + premiumActivityTwo.monthlyPrice;
                        List arrayList9 = ((ProductDetails) arrayList.get(2)).getSubscriptionOfferDetails();
                        Intrinsics.checkNotNull(arrayList9);
                        String str6 = ((PricingPhase) ((SubscriptionOfferDetails) arrayList9.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                        Intrinsics.checkNotNullExpressionValue(str6, "getFormattedPrice(...)");
                        // With only two subscription products, the get(2) above throws, so the
                        // monthly price, per-week and trial texts already set stay, while the
                        // discounts and the weekly and yearly prices stay unset.
                        textView8.setText(premiumActivityTwo.calculateDiscount(monthsPerYear, str5, str6) + "% Off");
                        PremiumActivityTwoBinding premiumActivityTwoBinding15 = premiumActivityTwo.binding;
                        Intrinsics.checkNotNull(premiumActivityTwoBinding15);
                        TextView textView9 = premiumActivityTwoBinding15.monthlyPercentOff;
                        StringBuilder sb3 = new StringBuilder("");
                        List arrayList10 = ((ProductDetails) arrayList.get(1)).getSubscriptionOfferDetails();
                        Intrinsics.checkNotNull(arrayList10);
                        String weeklyPrice = "" + ((PricingPhase) ((SubscriptionOfferDetails) arrayList10.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                        String monthlyPrice = "" + premiumActivityTwo.monthlyPrice;
                        // Same weekly-against-monthly discount as in the trial branch, placed on
                        // the monthly card.
                        textView9.setText(sb3.append(premiumActivityTwo.calculateDiscount(4, weeklyPrice, monthlyPrice)).append("% Off").toString());
                        PremiumActivityTwoBinding premiumActivityTwoBinding16 = premiumActivityTwo.binding;
                        Intrinsics.checkNotNull(premiumActivityTwoBinding16);
                        TextView textView10 = premiumActivityTwoBinding16.tvWeeklyPrice;
                        List arrayList11 = ((ProductDetails) arrayList.get(1)).getSubscriptionOfferDetails();
                        Intrinsics.checkNotNull(arrayList11);
                        textView10.setText(((PricingPhase) ((SubscriptionOfferDetails) arrayList11.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice() + "/ Weekly");
                        PremiumActivityTwoBinding premiumActivityTwoBinding17 = premiumActivityTwo.binding;
                        Intrinsics.checkNotNull(premiumActivityTwoBinding17);
                        TextView textView11 = premiumActivityTwoBinding17.tvYearlyPrice;
                        List arrayList12 = ((ProductDetails) arrayList.get(2)).getSubscriptionOfferDetails();
                        Intrinsics.checkNotNull(arrayList12);
                        textView11.setText("" + ((PricingPhase) ((SubscriptionOfferDetails) arrayList12.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice());
                        PremiumActivityTwoBinding premiumActivityTwoBinding18 = premiumActivityTwo.binding;
                        TextView textView12 = premiumActivityTwoBinding18 != null ? premiumActivityTwoBinding18.tvYearlyPricePerWeek : null;
                        if (textView12 != null) {
                            List arrayList13 = ((ProductDetails) arrayList.get(2)).getSubscriptionOfferDetails();
                            Intrinsics.checkNotNull(arrayList13);
                            // The per-week yearly text is only written when the binding and its
                            // view are present, the same guard used for the monthly per-week view.
                            textView12.setText(premiumActivityTwo.pricePerWeek("" + ((PricingPhase) ((SubscriptionOfferDetails) arrayList13.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice(), 52.0).concat("/week"));
                        }
                    }
                } catch (Exception e) {
                    // Missing products, offers or phases all end here, after the lists have been
                    // filled and the content made visible.
                    e.printStackTrace();
                }
                return;
            }
        }
    }

}
