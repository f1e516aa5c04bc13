/*
 * Builds the add-category screen: it inflates the layout, checks that each required child view
 * exists, wraps them in a binding, then fills two horizontal lists from the shared
 * HomeFragment.categories list and starts an initial category load. Every later step reads views
 * through binding, so binding must be set first. loadData shows a blocking progress dialog, runs
 * CategoryLoadTask on a background pool, and posts a delayed runnable holding the dialog. A native
 * ad is requested only when neither AdCounter ownership flag is set and a stored boolean allows
 * it; otherwise the ad area and premium button are hidden.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.AddNewSticker;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.state.AppPreferences;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.category.AddCategoryClickListener;
import app.category.CategoryLoadTask;
import app.category.CategorySelectListener;
import app.category.SubCategoryAdapter;

import app.callbacks.AdLoadListener;
import app.callbacks.DismissDialogRunnable;

import app.categories.MainCategoriesAdapter;

import app.screens.HomeFragment;

import base.BaseActivity;

import databinding.ActivityAddCategoryBinding;

import app.transition.NativeAdLoadedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import app.state.AdCounter;
import androidx.viewbinding.ViewBindings;

public final class AddCategoryActivity extends BaseActivity {
    /**
     * Zero serves as the adapter mode, the LinearLayoutManager orientation (0 is HORIZONTAL), the
     * back button's listener mode and both initial loadData arguments.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Assigned only in onCreate after every view lookup succeeds; each later read goes through
     * Intrinsics.checkNotNull, which throws if it is still null.
     */
    public ActivityAddCategoryBinding binding;
    public SubCategoryAdapter categoryAdapter;


    public int selectedIndex;
    /**
     * Starts as a new empty list in onCreate; nothing else in this class adds to it.
     */
    public ArrayList mainCategories;

    public List categoryItems;
    public List subCategories;

    /**
     * Created in onCreate before the ad decision, which reads the
     * "remoteConfig_addCategoriesNativeAd" flag from it.
     */
    public AppPreferences remoteConfig;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent and attachToRoot false makes root the layout's own top
        // view, which is later cast to ConstraintLayout.
        View root = getLayoutInflater().inflate(R.layout.activity_add_category, null, false);
        // Holds the id currently being looked up, so a break leaves it naming the absent view; if
        // imgSave were absent, the message would name R.id.imgSave.
        int missingId;
        // Look up every required view; the first missing one ends in the exception below.
        bindViews: {
            missingId = R.id.adFramelayout;
            FrameLayout adFramelayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.adFramelayout);
            if (adFramelayout == null) {
                break bindViews;
            }
            missingId = R.id.imgBack;
            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(root, R.id.imgBack);
            if (imgBack == null) {
                break bindViews;
            }
            missingId = R.id.imgSave;
            TextView imgSave = (TextView) ViewBindings.findChildViewById(root, R.id.imgSave);
            if (imgSave == null) {
                break bindViews;
            }
            missingId = R.id.layoutToolbar;
            ConstraintLayout layoutToolbar = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layoutToolbar);
            if (layoutToolbar == null) {
                break bindViews;
            }
            missingId = R.id.main_recylerview;
            RecyclerView mainRecylerview = (RecyclerView) ViewBindings.findChildViewById(root, R.id.main_recylerview);
            if (mainRecylerview == null) {
                break bindViews;
            }
            missingId = R.id.nativeAdLayout;
            LinearLayout nativeAdLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.nativeAdLayout);
            if (nativeAdLayout == null) {
                break bindViews;
            }
            missingId = R.id.rvSelectedCategory;
            RecyclerView rvSelectedCategory = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvSelectedCategory);
            if (rvSelectedCategory == null) {
                break bindViews;
            }
            missingId = R.id.shimmerLayoutMain;
            ShimmerFrameLayout shimmerLayoutMain = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, R.id.shimmerLayoutMain);
            if (shimmerLayoutMain == null) {
                break bindViews;
            }
            missingId = R.id.showPremiumScreen;
            ImageView showPremiumScreen = (ImageView) ViewBindings.findChildViewById(root, R.id.showPremiumScreen);
            if (showPremiumScreen == null) {
                break bindViews;
            }
            missingId = R.id.top_item_recyclerview;
            RecyclerView topItemRecyclerview = (RecyclerView) ViewBindings.findChildViewById(root, R.id.top_item_recyclerview);
            if (topItemRecyclerview == null) {
                break bindViews;
            }
            // The cast requires the layout's top view to be a ConstraintLayout; any other type
            // throws ClassCastException here.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            this.binding = new ActivityAddCategoryBinding(rootLayout, adFramelayout, imgBack, imgSave, layoutToolbar,
                    mainRecylerview, nativeAdLayout, rvSelectedCategory, shimmerLayoutMain, showPremiumScreen,
                    topItemRecyclerview);
            // The content is set only after all lookups pass, so a missing view throws before
            // anything is shown.
            setContentView(rootLayout);

            this.remoteConfig = new AppPreferences(this);
            this.mainCategories = new ArrayList();
            // The selected list uses SubCategoryAdapter over the static HomeFragment.categories,
            // mode 0, and a CategorySelectListener tagged 0.
            categoryAdapter = new SubCategoryAdapter(this, HomeFragment.categories, DEFAULT_MODE, new CategorySelectListener(this, 0));
            ActivityAddCategoryBinding selectedListBinding = this.binding;
            Intrinsics.checkNotNull(selectedListBinding);
            // getClass() has no effect beyond throwing NullPointerException if the view were null.
            selectedListBinding.rvSelectedCategory.getClass();
            ActivityAddCategoryBinding selectedLayoutBinding = this.binding;
            Intrinsics.checkNotNull(selectedLayoutBinding);
            // Orientation 0 is horizontal, and false keeps items in normal, non-reversed order.
            selectedLayoutBinding.rvSelectedCategory.setLayoutManager(new LinearLayoutManager(this, DEFAULT_MODE, false));
            ActivityAddCategoryBinding selectedAdapterBinding = this.binding;
            Intrinsics.checkNotNull(selectedAdapterBinding);
            selectedAdapterBinding.rvSelectedCategory.setAdapter(categoryAdapter);
            ActivityAddCategoryBinding mainListBinding = this.binding;
            Intrinsics.checkNotNull(mainListBinding);
            mainListBinding.mainRecycler.getClass();
            ActivityAddCategoryBinding mainLayoutBinding = this.binding;
            Intrinsics.checkNotNull(mainLayoutBinding);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, DEFAULT_MODE, false);
            mainLayoutBinding.mainRecycler.setLayoutManager(linearLayoutManager);
            ActivityAddCategoryBinding mainAdapterBinding = this.binding;
            Intrinsics.checkNotNull(mainAdapterBinding);
            // The main list shows the same static category list through MainCategoriesAdapter,
            // with the app.screens CategorySelectListener tagged 1.
            mainAdapterBinding.mainRecycler.setAdapter(new MainCategoriesAdapter(this, HomeFragment.categories, new app.screens.CategorySelectListener(this, 1), 1));
            // Either static ownership flag skips the ad request entirely and hides both the ad
            // area and premium button.
            if (AdCounter.inAppOwned || AdCounter.subscriptionOwned) {
                ActivityAddCategoryBinding ownedAdBinding = this.binding;
                Intrinsics.checkNotNull(ownedAdBinding);
                ownedAdBinding.nativeAdLayout.setVisibility(View.GONE);
                ActivityAddCategoryBinding ownedPremiumBinding = this.binding;
                Intrinsics.checkNotNull(ownedPremiumBinding);
                ownedPremiumBinding.showPremiumScreen.setVisibility(View.GONE);
            } else {
                AppPreferences config = this.remoteConfig;
                Intrinsics.checkNotNull(config);
                // The default of true means an absent key still requests the ad.
                if (config.getBoolean("remoteConfig_addCategoriesNativeAd", true)) {
                    AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_AdId));
                    // The loaded native ad goes to NativeAdLoadedListener tagged 4, and load
                    // events go to AdLoadListener tagged 1.
                    builder.forNativeAd(new NativeAdLoadedListener(this, 4));
                    AdLoader adLoader = builder.withAdListener(new AdLoadListener(this, 1)).build();
                    Intrinsics.checkNotNullExpressionValue(adLoader, "build(...)");
                    // The request is asynchronous; onCreate continues without waiting for the ad.
                    adLoader.loadAd(new AdRequest.Builder().build());
                } else {
                    ActivityAddCategoryBinding hiddenAdBinding = this.binding;
                    Intrinsics.checkNotNull(hiddenAdBinding);
                    hiddenAdBinding.nativeAdLayout.setVisibility(View.GONE);
                    ActivityAddCategoryBinding hiddenPremiumBinding = this.binding;
                    Intrinsics.checkNotNull(hiddenPremiumBinding);
                    hiddenPremiumBinding.showPremiumScreen.setVisibility(View.GONE);
                }
            }

            // The first load always uses category 0 and subcategory 0.
            loadData(DEFAULT_MODE, DEFAULT_MODE);
            ActivityAddCategoryBinding backBinding = this.binding;
            Intrinsics.checkNotNull(backBinding);
            backBinding.imgBack.setOnClickListener(new AddCategoryClickListener(this, DEFAULT_MODE));
            ActivityAddCategoryBinding premiumButtonBinding = this.binding;
            Intrinsics.checkNotNull(premiumButtonBinding);
            // The same listener class handles both buttons; mode 0 is the back button and mode 1
            // the premium button.
            premiumButtonBinding.showPremiumScreen.setOnClickListener(new AddCategoryClickListener(this, 1));
            return;
        }
        // getResourceName returns a "package:id/name" string, so the message names the first view
        // that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Each call creates its own three-thread pool, shut down once its task is done, and passes
     * both arguments unchanged to CategoryLoadTask.
     */
    public final void loadData(int categoryIndex, int subCategoryIndex) {
        // One pool per call; only a single task is submitted, so at most one of the three threads
        // does work.
        ExecutorService executor = Executors.newFixedThreadPool(3);
        Intrinsics.checkNotNullExpressionValue(executor, "newFixedThreadPool(...)");
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // Non-cancelable, so back presses and outside touches cannot remove the dialog.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.loading_data));
        progressDialog.show();
        executor.execute(new CategoryLoadTask(this, categoryIndex, subCategoryIndex));
        // shutdown lets the submitted task run to completion and then lets the pool's threads end.
        executor.shutdown();

        // The runnable is posted after 300 ms on the calling thread's looper, independent of the
        // task; nothing here waits for CategoryLoadTask to finish.
        new Handler().postDelayed(new DismissDialogRunnable(progressDialog, 2), 300);
    }
}
