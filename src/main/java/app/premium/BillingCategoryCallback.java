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

import e.o_2;

import java.io.File;

import o6.Intrinsics;

import q6.l_2;
import q6.y_2;

import y3.d_2;
import y3.e_2;
import y3.j_2;
import y3.t_2;
import y3.u_2;
import y3.v_2;

import b0.ContextCompat;

import app.category.CategorySelectedListener;
import app.databinding.CustomizeBinding;

import app.callbacks.CustomizeImageCallback;
import app.callbacks.CustomizeStickerCallback;

/**
 * One class serves two interfaces, and mode picks the host type for each. In a(), mode 0 expects a
 * PremiumActivityOne and any other mode a PremiumActivityTwo. In onCategorySelected, mode 0
 * expects a CustomizeActivity and any other mode an AddCategoryActivity. A host of the wrong type
 * throws ClassCastException at the cast.
 */
public final class BillingCategoryCallback implements e_2, CategorySelectedListener {
    public final int mode;
    public final o_2 host;

    public BillingCategoryCallback(o_2 host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override
    public final void a(j_2 billingResult) {
        int i = this.mode;
        o_2 hostActivity = this.host;
        switch (i) {
            case 0:
                Intrinsics.m(billingResult, "billingResult");
                // Only a zero result code issues the product queries. Any other result returns
                // without querying anything.
                if (billingResult.a == 0) {
                    PremiumActivityOne activityOne = (PremiumActivityOne) hostActivity;

                    t_2 productBuilder = new t_2();
                    productBuilder.a = activityOne.firstSubscriptionId;
                    productBuilder.b = "subs";
                    u_2 product = productBuilder.a();

                    t_2 productBuilder2 = new t_2();
                    productBuilder2.a = activityOne.secondSubscriptionId;
                    productBuilder2.b = "subs";
                    u_2 product2 = productBuilder2.a();

                    // Both subscription IDs go in one query, so their details come back together
                    // in a single callback.
                    y_2 productList = q6.o_2.o(product, product2);

                    s2.g_2 paramsBuilder = new s2.g_2((s2.f_2) null);
                    paramsBuilder.z(productList);

                    v_2 params = paramsBuilder.l();
                    d_2 billingClient = activityOne.billingClient;
                    Intrinsics.j(billingClient);
                    // Subscription details go to listener kind 4 and in-app details to kind 3.
                    // These are two separate queries on the same client.
                    billingClient.A(params, new HomeClickListener(activityOne, 4));

                    t_2 productBuilder3 = new t_2();
                    productBuilder3.a = activityOne.inAppProductId;
                    productBuilder3.b = "inapp";

                    y_2 productList2 = q6.o_2.m(productBuilder3.a());

                    s2.g_2 paramsBuilder2 = new s2.g_2((s2.f_2) null);
                    paramsBuilder2.z(productList2);

                    v_2 params2 = paramsBuilder2.l();
                    d_2 billingClient2 = activityOne.billingClient;
                    Intrinsics.j(billingClient2);
                    billingClient2.A(params2, new HomeClickListener(activityOne, 3));
                    return;
                }
                return;
            default:
                Intrinsics.m(billingResult, "billingResult");
                if (billingResult.a == 0) {
                    PremiumActivityTwo activityTwo = (PremiumActivityTwo) hostActivity;

                    t_2 productBuilder4 = new t_2();
                    productBuilder4.a = activityTwo.firstSubscriptionId;
                    productBuilder4.b = "subs";
                    u_2 product4 = productBuilder4.a();

                    t_2 productBuilder5 = new t_2();
                    productBuilder5.a = activityTwo.secondSubscriptionId;
                    productBuilder5.b = "subs";
                    u_2 product5 = productBuilder5.a();

                    t_2 productBuilder6 = new t_2();
                    productBuilder6.a = activityTwo.thirdSubscriptionId;
                    productBuilder6.b = "subs";
                    u_2 product6 = productBuilder6.a();

                    l_2 emptyIterator = q6.o_2.p;
                    // The order of this array is the order of the product list sent in the query.
                    Object[] products = {product4, product5, product6};
                    com.bumptech.glide.d_2.c(3, products);
                    y_2 productList3 = q6.o_2.i(3, products);

                    s2.g_2 paramsBuilder3 = new s2.g_2((s2.f_2) null);
                    paramsBuilder3.z(productList3);

                    v_2 params3 = paramsBuilder3.l();
                    d_2 billingClient3 = activityTwo.billingClient;
                    Intrinsics.j(billingClient3);
                    // Kind 4 falls to PurchaseListener's default branch, which fills
                    // subscriptionProducts. Kind 3 fills inAppProducts.
                    billingClient3.A(params3, new PurchaseListener(activityTwo, 4));

                    t_2 productBuilder7 = new t_2();
                    productBuilder7.a = activityTwo.inAppProductId;
                    productBuilder7.b = "inapp";

                    y_2 productList4 = q6.o_2.m(productBuilder7.a());

                    s2.g_2 paramsBuilder4 = new s2.g_2((s2.f_2) null);
                    paramsBuilder4.z(productList4);

                    v_2 params4 = paramsBuilder4.l();
                    d_2 billingClient4 = activityTwo.billingClient;
                    Intrinsics.j(billingClient4);
                    billingClient4.A(params4, new PurchaseListener(activityTwo, 3));
                    return;
                }
                return;
        }
    }

    /**
     * No action is taken for this callback.
     */
    @Override
    public void b() {}

    @Override
    public final void onCategorySelected(String categoryUrl) {
        int i = this.mode;
        o_2 hostActivity = this.host;
        switch (i) {
            case 0:
                Intrinsics.m(categoryUrl, "categoryUrl");
                CustomizeActivity customizeActivity = (CustomizeActivity) hostActivity;
                CustomizeBinding customizeBinding = customizeActivity.binding;
                Intrinsics.j(customizeBinding);
                // The action button becomes clickable and tinted only after a category is chosen.
                customizeBinding.actionButton.setClickable(true);
                CustomizeBinding customizeBinding2 = customizeActivity.binding;
                Intrinsics.j(customizeBinding2);
                customizeBinding2.actionButton.setColorFilter(ContextCompat.getColor(customizeActivity, R.color.appGreen), PorterDuff.Mode.MULTIPLY);
                CustomizeBinding customizeBinding3 = customizeActivity.binding;
                Intrinsics.j(customizeBinding3);
                customizeBinding3.previewContainer.setVisibility(View.VISIBLE);
                // categoryUrl is used both as a suffix of the base_url resource and as a path
                // relative to the app's files directory.
                String remoteUrl = customizeActivity.getResources().getString(R.string.base_url) + categoryUrl;
                String path = customizeActivity.getFilesDir().getPath();
                Intrinsics.l(path, "getPath(...)");
                String localPath = path + "/" + categoryUrl;
                // Prefer the locally stored copy when it exists
                if (new File(localPath).exists()) {
                    Intrinsics.m(localPath, "url");
                    com.bumptech.glide.o_2 request = com.bumptech.glide.b_2.c(customizeActivity).d(customizeActivity).k(localPath)
                            .q(new CustomizeImageCallback(customizeActivity, 0));
                    CustomizeBinding customizeBinding4 = customizeActivity.binding;
                    Intrinsics.j(customizeBinding4);
                    request.u(customizeBinding4.previewImage);
                } else {
                    Intrinsics.m(remoteUrl, "url");
                    // The remote load passes categoryUrl to its callback, and the local load does
                    // not.
                    com.bumptech.glide.o_2 request2 = com.bumptech.glide.b_2.c(customizeActivity).d(customizeActivity).k(remoteUrl)
                            .q(new CustomizeStickerCallback(customizeActivity, categoryUrl, 0));
                    CustomizeBinding customizeBinding5 = customizeActivity.binding;
                    Intrinsics.j(customizeBinding5);
                    request2.u(customizeBinding5.previewImage);
                }
                // The dialog closes right after the load starts, without waiting for it to finish.
                Dialog dialog = customizeActivity.categoriesDialog;
                Intrinsics.j(dialog);
                dialog.dismiss();
                return;
            default:
                Intrinsics.m(categoryUrl, "categoryUrl");
                // The chosen categoryUrl goes back to the caller as an extra under the key
                // "categoryUrl".
                Intent intent = new Intent();
                intent.putExtra("categoryUrl", categoryUrl);
                AddCategoryActivity addCategoryActivity = (AddCategoryActivity) hostActivity;
                // -1 is RESULT_OK.
                addCategoryActivity.setResult(-1, intent);
                addCategoryActivity.finish();
                return;
        }
    }


}
