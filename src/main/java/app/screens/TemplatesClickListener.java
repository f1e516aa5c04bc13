/*
 * Handles three home-screen buttons picked by action code. 0 logs an analytics event and then,
 * depending on a preference flag, either hands an ActionHandler to the shared InterstitialManager
 * or opens CustomizeActivity directly. 1 opens PremiumActivityTwo only when a network is
 * available, logging an event first, and otherwise shows a toast. Any other code replaces the
 * fragment container with a new HomeFragment and adds it to the back stack.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.state.AppPreferences;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ads.InterstitialManager;
import app.callbacks.ActionHandler;
import app.state.AdCounter;
import app.utils.ImageUtils;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class TemplatesClickListener implements View.OnClickListener {

    /**
     * 0, 1 or any other value, matching the three branches in onClick.
     */
    public final int action;
    public final HomeFragment homeFragment;


    public TemplatesClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {

            case 0:

                // This throws NullPointerException if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");

                FragmentActivity fragmentActivity = homeFragment.requireActivity();
                // Exceptions from analytics are swallowed, so a logging failure does not stop the
                // navigation below.
                try {
                    Intrinsics.checkNotNull(fragmentActivity);
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(fragmentActivity);
                    Bundle bundle = new Bundle();
                    // The event carries an empty bundle, so only its name is recorded.
                    firebaseAnalytics.logEvent("btnTopCreate_TemplatesFragment", bundle);
                } catch (Exception unused) {
                }
                AppPreferences prefs = homeFragment.prefsHelper;
                // prefsHelper must have been set on the fragment before this tap.
                Intrinsics.checkNotNull(prefs);
                Boolean defaultValue = Boolean.TRUE;
                // Navigation goes to the interstitial manager only when getBoolean returns true for this
                // key, with Boolean.TRUE passed in. Otherwise the customize screen opens directly.
                if (prefs.getBoolean("remoteConfig_customInterstitialAd", defaultValue)) {
                    if (InterstitialManager.instance == null) {
                        // This is the same lazily created static instance that ItemClickListener
                        // uses.
                        InterstitialManager.instance = new InterstitialManager();
                    }
                    InterstitialManager interstitialManager = InterstitialManager.instance;
                    Intrinsics.checkNotNull(interstitialManager);
                    // The ad is shown on hostActivity, not on requireActivity(), so that field
                    // must be non-null.
                    Activity activity = homeFragment.hostActivity;
                    Intrinsics.checkNotNull(activity);
                    interstitialManager.showAdWithDelay(activity, new ActionHandler(homeFragment, 4));
                } else {
                    // The static click counter rises only on the direct path, not when the ad
                    // manager is used.
                    AdCounter.clickCount++;
                    homeFragment.startActivity(new Intent(homeFragment.requireActivity(), CustomizeActivity.class).putExtra("logoPath", ""));
                }

                break;
            case 1:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");

                FragmentActivity attachedActivity = homeFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(attachedActivity, "requireActivity(...)");

                // Availability is checked on the attached activity; with no connection only the
                // toast is shown and nothing is logged.
                if (ImageUtils.isNetworkAvailable(attachedActivity)) {
                    FragmentActivity analyticsActivity = homeFragment.requireActivity();
                    try {
                        Intrinsics.checkNotNull(analyticsActivity);
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(analyticsActivity);
                        Bundle bundle = new Bundle();
                        firebaseAnalytics.logEvent("btnCross_MainNativeAd", bundle);
                    } catch (Exception unused) {
                    }
                    // parentActivity is sent as the text "null", not as a null extra.
                    homeFragment.startActivity(new Intent(homeFragment.requireActivity(), PremiumActivityTwo.class).putExtra("parentActivity", "null"));
                } else {
                    Toast.makeText(homeFragment.requireActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;
            default:

                Intrinsics.checkNotNullParameter(homeFragment, "this$0");

                HomeFragment reloadedFragment = new HomeFragment();
                // The activity's support manager is used rather than a child manager, so
                // flFragment must be in the activity's layout.
                FragmentManager fragmentManager = homeFragment.requireActivity().getSupportFragmentManager();
                // getClass() makes a null manager throw NullPointerException here.
                fragmentManager.getClass();
                // Put a fresh home screen in the fragment container and record it on the back stack
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.flFragment, reloadedFragment, null);
                // This throws before commit when isAddToBackStackAllowed is false, so no half-built replacement is
                // applied.
                if (!transaction.isAddToBackStackAllowed()) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                transaction.addToBackStack(null);
                // commit schedules the change to run later and throws IllegalStateException if the
                // activity has already saved its state.
                transaction.commit();
                break;
        }
    }
}
