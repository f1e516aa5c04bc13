/*
 * Starts three asynchronous jobs when the launcher opens: a remote config fetch-and-activate, a
 * Play Billing connection and a consent information update. Each reports to a listener from
 * app.callbacks that is handed this activity and can reach configStore, consentInfo and adsStarted
 * through the public fields. The consent request is posted to the main looper, so it starts only
 * after onCreate has returned; its error path leaves for the splash screen directly.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.state.AppPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import app.callbacks.BillingSetupListener;
import app.callbacks.PreSplashBillingListener;
import app.callbacks.RemoteConfigCompleteListener;
import base.BaseActivity;

/**
 * The launcher. It copies the remote config into the preferences, asks the store what the user
 * owns and asks for consent; users who own nothing get the ads started and the first interstitial
 * loaded. Then it moves on to the splash screen.
 */
public final class PreSplashActivity extends BaseActivity {
    /**
     * Never assigned in this class, so it stays 0 unless other code sets it.
     */
    public static int REQUEST_CODE;

    public AppPreferences configStore;
    public ConsentInformation consentInfo;
    /**
     * Starts false and is never changed in this class.
     */
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_splash);
        // Set before any job starts, so a listener that reads configStore never finds it null.
        configStore = new AppPreferences(this);

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // The listener runs when the task completes, whether the fetch succeeded or failed, and
        // gets the same remoteConfig instance.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigCompleteListener(this, remoteConfig, 0));

        // Nothing is bought on this screen, so purchase updates are not handled here.
        BillingClient billingClient = BillingClient.newBuilder(this)
                .setListener((billingResult, purchases) -> { })
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        // startConnection returns at once; the setup result goes to BillingSetupListener, which
        // also gets the client.
        billingClient.startConnection(new BillingSetupListener(billingClient, this));

        consentInfo = UserMessagingPlatform.getConsentInformation(this);
        // Asked once the store has been asked, so that the store's answers (from this device) are in
        // before the consent state comes back and the ads start only for users who own nothing.
        // Without a consent state no ads can be asked for: the app goes on without them.
        new Handler(Looper.getMainLooper()).post(() -> consentInfo.requestConsentInfoUpdate(this,
                new ConsentRequestParameters.Builder().build(), new PreSplashBillingListener(this, 0),
                formError -> {
                    // On a consent error the code and message are logged and the user still moves
                    // on, so a failed request never holds the app on this screen.
                    Log.w("PreSplashActivity", formError.getErrorCode() + ": " + formError.getMessage());
                    navigateToMain();
                }));
    }

    /** Moves on to the splash screen. */
    public final void navigateToMain() {
        startActivity(new Intent(this, SplashActivity.class));
        // Finishing removes this launcher from the back stack, so Back from the splash screen does
        // not return here.
        finish();
    }
}
