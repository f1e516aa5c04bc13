/*
 * Click handler for the watch-ad button of the save-mockup dialog. It logs an analytics event,
 * creates the shared AdManager if needed and shows an ad, passing the result to an AdResultHandler
 * that carries the same adapter, position, item list and dialog.
 */
package app.categories;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import app.ads.AdManager;

public final class SaveMockupWatchAdListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;
    public final List items;
    public final Dialog dialog;

    public SaveMockupWatchAdListener(CategoryAdapter adapter, int position, List items, Dialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.items = items;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CategoryAdapter categoryAdapter = this.adapter;
        List list = this.items;
        Dialog dialog = this.dialog;
        Activity activity = categoryAdapter.activity;
        // Analytics failures are swallowed, so a logging error never blocks the ad request.
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
            Bundle bundle = new Bundle();
            analytics.logEvent("btnWatchAd_SaveActivityMockupsDialog", bundle);
        } catch (Exception unused) {
        }
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager();
        }
        AdManager adManager = AdManager.instance;
        if (adManager != null) {
            // The dialog stays open here, because AdResultHandler dismisses it once the ad reports
            // its result.
            AdResultHandler adResultHandler = new AdResultHandler(categoryAdapter, this.position, list, dialog);
            adManager.showAd(activity, adResultHandler);
        }
    }
}
