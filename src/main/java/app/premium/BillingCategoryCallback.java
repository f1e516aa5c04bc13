/*
 * Carries two separate callbacks on one object. One answers billing setup by asking the connected
 * client for product details. The other answers a category pick, either by loading that category's
 * image into the customize screen or by returning the category to the caller. Each callback reads
 * the mode and host fixed at construction and casts the host to the screen type that mode implies.
 * After a successful setup, two asynchronous queries go out, one for subscriptions and one for a
 * one-time product. Their results come back through listener objects built with the same host and
 * a kind number.
 */
package app.premium;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityOne;
import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.AddNewSticker.AddCategoryActivity;

import base.BaseActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import com.google.common.collect.ImmutableList;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import androidx.core.content.ContextCompat;

import app.category.CategorySelectedListener;
import databinding.CustomizeBinding;

import app.callbacks.CustomizeImageCallback;
import app.callbacks.CustomizeStickerCallback;

/**
 * One class serves two interfaces, and mode picks the host type for each. In
 * onBillingSetupFinished, mode 0 expects a PremiumActivityOne and any other mode a
 * PremiumActivityTwo. In onCategorySelected, mode 0 expects a CustomizeActivity and any other mode
 * an AddCategoryActivity. A host of the wrong type throws ClassCastException at the cast.
 */
public final class BillingCategoryCallback implements BillingClientStateListener, CategorySelectedListener {
    /**
     * Selects the branch in both callbacks: 0 takes the first case and any other value takes the
     * default case; final, so it cannot change after construction.
     */
    public final int mode;
    /**
     * The screen the callbacks act on; each branch casts it to a concrete activity type, so it
     * must agree with the mode passed alongside it.
     */
    public final BaseActivity host;

    /**
     * Nothing here checks that the int fits the host's actual type, so a mismatch only shows when
     * a callback runs.
     */
    public BillingCategoryCallback(BaseActivity host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        int i = this.mode;
        BaseActivity hostActivity = this.host;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                // Code 0 is BillingResponseCode.OK; on any other code the method returns without
                // querying anything.
                if (billingResult.getResponseCode() == 0) {
                    PremiumActivityOne activityOne = (PremiumActivityOne) hostActivity;

                    // Product ids are read from fields on the host activity, and monthly and
                    // yearly are both typed "subs", while the lifetime product below goes into a
                    // query of its own, so each query list holds one product type.
                    QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                    productBuilder.setProductId(activityOne.monthlyPackageId);
                    productBuilder.setProductType("subs");
                    QueryProductDetailsParams.Product product = productBuilder.build();

                    QueryProductDetailsParams.Product.Builder productBuilder2 = QueryProductDetailsParams.Product.newBuilder();
                    productBuilder2.setProductId(activityOne.yearlyPackageId);
                    productBuilder2.setProductType("subs");
                    QueryProductDetailsParams.Product product2 = productBuilder2.build();

                    ImmutableList productList = ImmutableList.of(product, product2);

                    QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                    paramsBuilder.setProductList(productList);

                    QueryProductDetailsParams params = paramsBuilder.build();
                    BillingClient billingClient = activityOne.billingClient;
                    // The host's billingClient must be non-null when setup finishes, or
                    // checkNotNull throws NullPointerException before any query is sent.
                    Intrinsics.checkNotNull(billingClient);
                    // Subscription results go to PremiumBillingCallbacks with kind 4 and the
                    // lifetime results with kind 3, so the two responses are told apart by that
                    // number, not by inspecting the products.
                    billingClient.queryProductDetailsAsync(params, new PremiumBillingCallbacks(activityOne, 4));

                    QueryProductDetailsParams.Product.Builder productBuilder3 = QueryProductDetailsParams.Product.newBuilder();
                    productBuilder3.setProductId(activityOne.lifetimePackageId);
                    // The lifetime purchase is a one-time product, so it is typed "inapp".
                    productBuilder3.setProductType("inapp");

                    ImmutableList productList2 = ImmutableList.of(productBuilder3.build());

                    QueryProductDetailsParams.Builder paramsBuilder2 = QueryProductDetailsParams.newBuilder();
                    paramsBuilder2.setProductList(productList2);

                    QueryProductDetailsParams params2 = paramsBuilder2.build();
                    BillingClient billingClient2 = activityOne.billingClient;
                    Intrinsics.checkNotNull(billingClient2);
                    billingClient2.queryProductDetailsAsync(params2, new PremiumBillingCallbacks(activityOne, 3));
                    return;
                }
                // A failed setup is dropped here with no retry.
                return;
            default:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                if (billingResult.getResponseCode() == 0) {
                    // Same two-query pattern as mode 0, but with three subscriptions, and the
                    // results are routed to PurchaseListener.
                    PremiumActivityTwo activityTwo = (PremiumActivityTwo) hostActivity;

                    QueryProductDetailsParams.Product.Builder productBuilder4 = QueryProductDetailsParams.Product.newBuilder();
                    productBuilder4.setProductId(activityTwo.monthlyPackageId);
                    productBuilder4.setProductType("subs");
                    QueryProductDetailsParams.Product product4 = productBuilder4.build();

                    QueryProductDetailsParams.Product.Builder productBuilder5 = QueryProductDetailsParams.Product.newBuilder();
                    productBuilder5.setProductId(activityTwo.weeklyPackageId);
                    productBuilder5.setProductType("subs");
                    QueryProductDetailsParams.Product product5 = productBuilder5.build();

                    QueryProductDetailsParams.Product.Builder productBuilder6 = QueryProductDetailsParams.Product.newBuilder();
                    productBuilder6.setProductId(activityTwo.yearlyPackageId);
                    productBuilder6.setProductType("subs");
                    QueryProductDetailsParams.Product product6 = productBuilder6.build();

                    Object[] products = {product4, product5, product6};
                    // List order is monthly, weekly, yearly.
                    ImmutableList productList3 = ImmutableList.copyOf(products);

                    QueryProductDetailsParams.Builder paramsBuilder3 = QueryProductDetailsParams.newBuilder();
                    paramsBuilder3.setProductList(productList3);

                    QueryProductDetailsParams params3 = paramsBuilder3.build();
                    BillingClient billingClient3 = activityTwo.billingClient;
                    Intrinsics.checkNotNull(billingClient3);
                    // Kind 4 lands in PurchaseListener's default branch, which treats the list as
                    // subscriptions and ignores an empty one.
                    billingClient3.queryProductDetailsAsync(params3, new PurchaseListener(activityTwo, 4));

                    QueryProductDetailsParams.Product.Builder productBuilder7 = QueryProductDetailsParams.Product.newBuilder();
                    productBuilder7.setProductId(activityTwo.lifetimePackageId);
                    productBuilder7.setProductType("inapp");

                    ImmutableList productList4 = ImmutableList.of(productBuilder7.build());

                    QueryProductDetailsParams.Builder paramsBuilder4 = QueryProductDetailsParams.newBuilder();
                    paramsBuilder4.setProductList(productList4);

                    QueryProductDetailsParams params4 = paramsBuilder4.build();
                    BillingClient billingClient4 = activityTwo.billingClient;
                    Intrinsics.checkNotNull(billingClient4);
                    // Kind 3 selects PurchaseListener's in-app branch.
                    billingClient4.queryProductDetailsAsync(params4, new PurchaseListener(activityTwo, 3));
                    return;
                }
                return;
        }
    }

    @Override
    public void onBillingServiceDisconnected() {}

    @Override
    public final void onCategorySelected(String categoryUrl) {
        int i = this.mode;
        BaseActivity hostActivity = this.host;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(categoryUrl, "categoryUrl");
                // Mode 0: the customize screen shows the chosen category image in itemLoadingView
                // and re-enables the reset button.
                CustomizeActivity customizeActivity = (CustomizeActivity) hostActivity;
                CustomizeBinding customizeBinding = customizeActivity.binding;
                Intrinsics.checkNotNull(customizeBinding);
                // Reset is made clickable and tinted appGreen with MULTIPLY, which multiplies each
                // pixel's colour channels by the tint's.
                customizeBinding.resetButton.setClickable(true);
                CustomizeBinding customizeBinding2 = customizeActivity.binding;
                Intrinsics.checkNotNull(customizeBinding2);
                customizeBinding2.resetButton.setColorFilter(ContextCompat.getColor(customizeActivity, R.color.appGreen), PorterDuff.Mode.MULTIPLY);
                CustomizeBinding customizeBinding3 = customizeActivity.binding;
                Intrinsics.checkNotNull(customizeBinding3);
                customizeBinding3.itemLoadingView.setVisibility(View.VISIBLE);
                // The same relative categoryUrl names both the remote file under base_url and the
                // local copy under the app's files directory. For example, "stickers/a.png" maps
                // to filesDir + "/stickers/a.png". Plain concatenation adds no slash after
                // base_url.
                String remoteUrl = customizeActivity.getResources().getString(R.string.base_url) + categoryUrl;
                String path = customizeActivity.getFilesDir().getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                String localPath = path + "/" + categoryUrl;
                // Prefer the locally stored copy when it exists
                if (new File(localPath).exists()) {
                    Intrinsics.checkNotNullParameter(localPath, "url");
                    // Local hit: Glide loads the file path, with CustomizeImageCallback (kind 0)
                    // receiving the outcome.
                    com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(customizeActivity).load(localPath)
                            .listener(new CustomizeImageCallback(customizeActivity, 0));
                    CustomizeBinding customizeBinding4 = customizeActivity.binding;
                    Intrinsics.checkNotNull(customizeBinding4);
                    request.into(customizeBinding4.itemLoadingView);
                } else {
                    Intrinsics.checkNotNullParameter(remoteUrl, "url");
                    // Remote load: the listener also receives categoryUrl along with the activity.
                    com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request2 = com.bumptech.glide.Glide.with(customizeActivity).load(remoteUrl)
                            .listener(new CustomizeStickerCallback(customizeActivity, categoryUrl, 0));
                    CustomizeBinding customizeBinding5 = customizeActivity.binding;
                    Intrinsics.checkNotNull(customizeBinding5);
                    request2.into(customizeBinding5.itemLoadingView);
                }
                // The dialog is dismissed once the load has been started, not when it finishes; a
                // null categoriesDialog throws before dismissal.
                Dialog dialog = customizeActivity.categoriesDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(categoryUrl, "categoryUrl");
                // Other modes: the category goes back to the starting screen in the result
                // Intent's "categoryUrl" extra.
                Intent intent = new Intent();
                intent.putExtra("categoryUrl", categoryUrl);
                AddCategoryActivity addCategoryActivity = (AddCategoryActivity) hostActivity;
                // -1 is Activity.RESULT_OK; the result is set before finish() so that it reaches
                // the caller.
                addCategoryActivity.setResult(-1, intent);
                addCategoryActivity.finish();
                return;
        }
    }


}
