/*
 * Reads the main category position, the item list and the title from the intent, wires the back,
 * premium and ad-image buttons to SeeAllClickListener, and either hides the ad area or loads a
 * native ad into it. Grid set-up runs in SeeAllSetupTask on a separate thread while a
 * non-cancelable loading dialog shows; a 300 ms timer, not the task finishing, dismisses the
 * dialog. categories and subCategories are public and are not filled in this class.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.state.AppPreferences;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.AdLoadListener;
import app.callbacks.DismissDialogRunnable;
import app.callbacks.SeeAllClickListener;
import app.callbacks.SeeAllSetupTask;
import app.state.AdCounter;
import app.transition.NativeAdLoadedListener;
import base.BaseActivity;
import layouts.SeeAllBinding;

/**
 * See All: every item of one sub-category in a grid, with the same PRO locks and dialogs as the
 * Templates rows, and a native ad. Started by "see more" with the main category's position, the
 * sub-category's name and its item list as extras.
 */
public final class SeeAllActivity extends BaseActivity {
    /**
     * Position used when the intent carries no category position.
     */
    public static final int DEFAULT_INDEX = 0;

    public SeeAllBinding binding;
    /** The catalogue's main categories (MainCategories_ModelClass). */
    public ArrayList categories = new ArrayList();
    /** The sub-categories of the selected main category. */
    public List subCategories;
    /** The items shown in the grid (CategoriesDetail_ModelClass). */
    public ArrayList subCategoryItems;
    /** The position of the main category the items belong to. */
    public int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SeeAllBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        selectedPosition = getIntent().getIntExtra(getString(R.string.cat_pos_intent), DEFAULT_INDEX);
        // Null when the intent has no such extra.
        subCategoryItems = getIntent().getParcelableArrayListExtra("subCategoryDetailList");
        binding.tvTitle.setText(getIntent().getStringExtra(getString(R.string.cat_name_intent)));
        binding.imgBack.setOnClickListener(new SeeAllClickListener(this, 1));
        binding.showPremiumScreen.setOnClickListener(new SeeAllClickListener(this, 0));
        binding.adImage.setOnClickListener(new SeeAllClickListener(this, 2));
        // The ad and the premium button are hidden when either AdCounter ownership flag is set or
        // the remote flag is off; a flag never stored reads as true, so the ad loads by default.
        if (AdCounter.subscriptionOwned || AdCounter.inAppOwned || !new AppPreferences(this).getBoolean("remoteConfig_seeAllNativeAd", true)) {
            binding.nativeAdLayout.setVisibility(View.GONE);
            binding.showPremiumScreen.setVisibility(View.GONE);
        } else {
            loadNativeAd();
        }
        // As the other catalogue screens do: a loading dialog over the background set-up, closed
        // 300 ms later.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.loading_data));
        progressDialog.show();
        new Thread(new SeeAllSetupTask(this, 0)).start();
        // new Handler() binds to this thread's looper, the main one in onCreate, so the dismissal
        // runs on the UI thread after 300 ms even if the setup thread is still working.
        new Handler().postDelayed(new DismissDialogRunnable(progressDialog, 1), 300);
    }

    private void loadNativeAd() {
        // The native unit id comes from resources; NativeAdLoadedListener gets the ad frame and
        // shimmer view to fill, and AdLoadListener hears the load events.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_AdId));
        builder.forNativeAd(new NativeAdLoadedListener(this, binding.adFrame, binding.shimmerLayout, 2));
        builder.withAdListener(new AdLoadListener(this, 0)).build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the grid's adapter unregister its purchase receiver.
        binding.recyclerView.setAdapter(null);
    }
}
