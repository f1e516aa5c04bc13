/*
 * Builds the Templates tab from the catalogue JSON kept in preferences. onCreateView wires the
 * create, premium and reload buttons and the search box, then shows the stored catalogue and the
 * native ad at once, before an asynchronous remote-config fetch whose listener receives this
 * fragment. loadCategories parses the JSON into the shared categories list and fills a horizontal
 * row of main categories and the per-category rows below it. prefsHelper and hostActivity are set
 * before anything reads them, and position goes back to 0 on every load.
 */
package app.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.state.AppPreferences;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.MainCategories_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import app.callbacks.RemoteConfigCompleteListener;
import app.callbacks.ShimmerAdListener;
import app.categories.MainCategoriesAdapter;
import app.categories.MainCategoryAdapter;
import app.databinding.FragmentHomeBinding;
import app.state.AdCounter;
import app.transition.NativeAdLoadedListener;

/**
 * The Templates tab: the catalogue's main categories in a top row and, for the selected one, a row
 * per sub-category. The catalogue is the JSON stored in the preferences under R.string.aa_main_logos;
 * a fresh remote-config fetch stores it again and reloads the tab.
 */
public final class HomeFragment extends Fragment {
    /** The catalogue's main categories (MainCategories_ModelClass), shared with the other screens. */
    public static ArrayList categories = new ArrayList();

    /**
     * Set in onCreateView before any other method here runs, since all of them reach their views
     * through it.
     */
    public FragmentHomeBinding binding;
    /** The selected main category. */
    public int position;
    /**
     * Rebuilt only by a non-empty loadCategories; an empty load leaves the previous adapter in
     * place.
     */
    public MainCategoryAdapter adapter;
    public AppPreferences prefsHelper;
    public Activity hostActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        hostActivity = requireActivity();
        prefsHelper = new AppPreferences(hostActivity);
        // All three buttons share one listener class; the second argument, 0, 1 or 2, tells it
        // which button it serves.
        binding.btnCreate.setOnClickListener(new TemplatesClickListener(this, 0));
        binding.showPremiumScreen.setOnClickListener(new TemplatesClickListener(this, 1));
        binding.btnReload.setOnClickListener(new TemplatesClickListener(this, 2));
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this));
        // Shows the stored catalogue straight away, without waiting for the network.
        loadCategories();
        loadNativeAd();
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // fetchAndActivate runs asynchronously; the listener gets remoteConfig and this fragment
        // when it completes.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigCompleteListener(this, remoteConfig, 1));
        return binding.getRoot();
    }

    /** Reads the stored catalogue and shows its first main category. */
    public final void loadCategories() {
        ArrayList loaded = new ArrayList();
        try {
            String json = prefsHelper.preferences.getString(hostActivity.getString(R.string.aa_main_logos), "");
            // Each element of the stored array becomes one MainCategories_ModelClass, in stored
            // order.
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                loaded.add(new Gson().fromJson(element, MainCategories_ModelClass.class));
            }
        } catch (Exception e) {
            // Any failure while reading or parsing is swallowed, so loaded keeps the categories
            // parsed before it, possibly none.
            e.printStackTrace();
        }
        // Replaces the shared list rather than filling it, so code holding the previous list keeps
        // the old contents.
        categories = loaded;
        // Every load starts on the first main category, even after a reload that changed the
        // catalogue.
        position = 0;
        // With no catalogue (never fetched, or unreadable) only the reload button shows.
        binding.btnReload.setVisibility(loaded.isEmpty() ? View.VISIBLE : View.GONE);
        if (loaded.isEmpty()) {
            // The recyclers keep whatever adapters they had before.
            return;
        }
        binding.topRecycler.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        // Taps in the top row go to a CategorySelectListener that holds this fragment.
        binding.topRecycler.setAdapter(new MainCategoriesAdapter(hostActivity, loaded, new CategorySelectListener(this, 0), 0));
        adapter = new MainCategoryAdapter(requireActivity(), loaded, position, binding.noMatchFound);
        binding.mainRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.mainRecycler.setAdapter(adapter);
    }

    /** The main screen's native ad, for free users when remote config allows it. */
    private void loadNativeAd() {
        // Any owned product hides the ad slot, as does the remote flag when it is false; an absent
        // flag counts as true and shows the ad.
        if (AdCounter.subscriptionOwned || AdCounter.inAppOwned || !prefsHelper.getBoolean("remoteConfig_mainActivityNativeAd", true)) {
            binding.adLayout.setVisibility(View.GONE);
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(hostActivity, getString(R.string.native_AdId));
        // Type 0 also keeps the ad in AdCounter.nativeAd for the exit dialog.
        builder.forNativeAd(new NativeAdLoadedListener(hostActivity, binding.adFrame, binding.shimmerLayout, 0));
        // loadAd returns at once; the results arrive later on the two listeners.
        builder.withAdListener(new ShimmerAdListener(binding.shimmerLayout, this, 1)).build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the rows' thumbnail adapters unregister their purchase receivers.
        binding.mainRecycler.setAdapter(null);
    }
}
