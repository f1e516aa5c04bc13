/*
 * Handles clicks on buttons in the rate-us and pro/rewarded dialogs. The integer action picks the
 * handler: 0 handles a star rating, 1 handles the watch-ad button in the save quality dialog, and
 * any other value handles the watch-ad button in the see-all offer dialog. Both watch-ad handlers
 * log an analytics event, create the shared AdManager instance if it is missing, and call showAd
 * with a ChoiceDialogListener that carries the same activity or adapter, payload and dialog. The
 * rating handler reads a Ref.IntRef, so it sees the rating held at click time, not at
 * construction.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import app.state.AppPreferences;

import app.ads.AdManager;
import app.category.SeeAllAdapter;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Ref;

public final class DialogClickListener implements android.view.View.OnClickListener {

    /**
     * Cast by action: host is the rating IntRef, SaveActivity or SeeAllAdapter, and payload is
     * MainActivity, the selected RadioButton or the asset path String.
     */
    public final Object host;
    public final Object payload;
    public final Dialog dialog;

    /**
     * Shortcut constructor that fixes action at 1 for the save quality dialog.
     */
    public DialogClickListener(final SaveActivity activity, final Dialog dialog, final RadioButton selectedRadioButton) {
        this.action = 1;
        this.host = activity;
        this.dialog = dialog;
        this.payload = selectedRadioButton;
    }

    public DialogClickListener(final Object host, final Object payload, final Dialog dialog, final int action) {
        this.action = action;
        this.host = host;
        this.payload = payload;
        this.dialog = dialog;
    }

    // Dispatches to the handler for the kind of listener chosen at construction.
    @Override
    public final void onClick(final android.view.View clickedView) {
        switch (action) {
            case 0:
                onClick(clickedView, (Ref.IntRef) this.host, (MainActivity) this.payload, this.dialog);
                break;
            case 1:
                onClick(clickedView, (SaveActivity) this.host, (RadioButton) this.payload, this.dialog);
                break;
            default:
                onClick(clickedView, (SeeAllAdapter) this.host, (String) this.payload, this.dialog);
                break;
        }
    }

    private void onClick(View view, Ref.IntRef ratingValue, MainActivity activity, Dialog rateUsDialog) {
        int rating = ratingValue.element;
        // A rating of zero or less means no star has been chosen, so only a prompt toast appears
        // and the dialog stays open.
        if (rating <= 0) {
            Toast.makeText(activity, activity.getString(R.string.rate_first), Toast.LENGTH_SHORT).show();
        } else {
            // Ratings 1 to 3 start the feedback email; 4 and above open the store listing. Both
            // branches store showRateUsBeforeExit as false.
            if (rating <= 3) {
                AppPreferences remoteConfig = activity.remoteConfig;
                remoteConfig.putBoolean("showRateUsBeforeExit", Boolean.FALSE);
                activity.sendFeedbackEmail();
                rateUsDialog.dismiss();
            } else {
                AppPreferences remoteConfig = activity.remoteConfig;
                remoteConfig.putBoolean("showRateUsBeforeExit", Boolean.FALSE);
                // The store app's URI scheme is tried first; if no activity can handle it, the web
                // listing is opened instead.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException unused) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
            }
            // Runs for every positive rating, after the branch above.
            rateUsDialog.dismiss();
        }
    }

    private void onClick(View view, SeeAllAdapter seeAllAdapter, String logoUrl, Dialog dialog) {
        Activity activity = seeAllAdapter.activity;
        try {
            FirebaseAnalytics myFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            Bundle params = new Bundle();
            String eventValue = "btnWatchAd_" + "AddCategoryDialog";
            myFirebaseAnalytics.logEvent(eventValue, params);
        } catch (Exception unused) {
        }

        if (AdManager.instance == null) {
            AdManager.instance = new AdManager();
        }
        AdManager adManager = AdManager.instance;
        if (adManager != null) {
            // Action 3 of ChoiceDialogListener receives the adapter, the asset path and the offer
            // dialog.
            adManager.showAd(activity, new ChoiceDialogListener(seeAllAdapter, logoUrl, dialog, 3));
        }
    }

    private void onClick(View view, SaveActivity activity, RadioButton selectedRadioButton, Dialog dialog) {
        try {
            FirebaseAnalytics myFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            Bundle params = new Bundle();
            String eventValue = "btnWatchAd_" + "SaveActivityQualityDialog";
            myFirebaseAnalytics.logEvent(eventValue, params);
        } catch (Exception unused) {
        }

        if (AdManager.instance == null) {
            AdManager.instance = new AdManager();
        }
        AdManager adManager = AdManager.instance;
        if (adManager != null) {
            // Action 0 of ChoiceDialogListener receives the activity, the chosen radio button and
            // the quality dialog.
            adManager.showAd(activity, new ChoiceDialogListener(activity, selectedRadioButton, dialog, 0));
        }

        // Set after the ad request, so a later cancel of the dialog runs SaveCancelListener for
        // this activity.
        dialog.setOnCancelListener(new SaveCancelListener(activity));
    }

    /**
     * Chosen at construction; the one-argument-shorter constructor always sets it to 1.
     */
    public final int action;

}
