/*
 * Drives the main screen through Robolectric: each test builds MainActivity fresh after clearing
 * the static counters and ad state, then clicks views, presses Back or sends broadcasts and checks
 * fragments, started intents and dialogs. Clicks go through one helper that also runs the main
 * looper for a second, so posted work lands before the assertions. Started intents come from a
 * queue that each read shortens by one, so reads must follow the order of the clicks. Dialogs are
 * found as the latest one shown, which is why tests close one before looking for the next.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.state.AppPreferences;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork.HowToUseMockups;
import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityOne;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ads.InterstitialManager;
import app.purchase.ResultCallback;
import app.screens.HomeFragment;
import app.screens.ProjectsFragment;
import app.state.AdCounter;
import dispatch.CallbackDispatcher;

/** The main screen: tabs, toolbar, drawer, the rate-us and exit dialogs, updates, a purchase. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity activity;

    @Before
    public void openMainScreen() {
        // These static fields outlive any activity, so each test resets them to no purchases, zero
        // counts and no held interstitial before the screen reads them.
        AdCounter.subscriptionOwned = false;
        AdCounter.inAppOwned = false;
        AdCounter.clickCount = 0;
        AdCounter.clickLimit = 0;
        InterstitialManager.interstitialAd = null;
        // setup() runs create, start, resume and visible, so views exist and resume-time work is
        // queued when a test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * After the click a second of main-looper time passes, so posted or briefly delayed work such
     * as a fragment swap is done before the caller asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Takes the next intent off the shadow's queue and returns null once it is empty, so calls
     * must match the clicks one for one.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The dialog shown last anywhere in the test, not necessarily one opened by the last action.
     */
    private Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void tabsSwitchAndBackReturnsToTemplatesOnce() {
        // HomeFragment is shown on start; getCurrentTab numbers templates 1 and projects 2.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flFragment) instanceof HomeFragment);
        click(R.id.menu_projects);
        assertEquals(2, activity.getCurrentTab());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flFragment) instanceof ProjectsFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvTitle).getVisibility());

        // Back from the projects tab is expected to count one click in AdCounter and return to
        // templates instead of leaving.
        int actions = AdCounter.clickCount;
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.getCurrentTab());
        assertEquals(R.id.menu_templates, ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).getSelectedItemId());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flFragment) instanceof HomeFragment);
        assertEquals(actions + 1, AdCounter.clickCount);
        assertFalse(activity.isFinishing());

        // Back on the templates tab asks for a rating first.
        activity.onBackPressed();
        // Finding star1 tells the rating dialog apart from the exit dialog, which these tests
        // recognise by btnYes.
        assertNotNull(latestDialog().findViewById(R.id.star1));
    }

    @Test
    public void toolbarOpensPremiumDrawerAndEditor() {
        click(R.id.proAnimation);
        assertEquals(PremiumActivityOne.class.getName(), nextStarted().getComponent().getClassName());
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // A one-element array, because the anonymous listener can only write through an
        // effectively final local.
        int[] drawerState = {DrawerLayout.STATE_IDLE};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState[0] = newState;
            }
        });
        // The drawer starts sliding open (the slide itself needs frames drawn).
        click(R.id.imgSetting);
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);
        click(R.id.layoutCreate);
        Intent create = nextStarted();
        assertEquals(CustomizeActivity.class.getName(), create.getComponent().getClassName());
        // The editor gets an empty logoPath, not a missing one, so getStringExtra gives an empty
        // string rather than null.
        assertEquals("", create.getStringExtra("logoPath"));
    }

    @Test
    public void eachDrawerItemStartsItsIntent() {
        click(R.id.drawerHowToUse);
        Intent howTo = nextStarted();
        assertEquals(HowToUseMockups.class.getName(), howTo.getComponent().getClassName());
        assertEquals("MainActivity", howTo.getStringExtra("parentActivity"));

        click(R.id.drawerRateus);
        assertTrue(latestDialog().isShowing());
        // Closed so the next latestDialog call cannot return this one.
        latestDialog().dismiss();

        click(R.id.drawerMoreApps);
        assertEquals("https://play.google.com/store/apps/developer?id=SampleStudio", nextStarted().getDataString());

        click(R.id.drawerShareApps);
        // Share goes through a chooser, so the ACTION_SEND intent sits in its EXTRA_INTENT, with a
        // store link for this package in the text.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + activity.getPackageName()));

        click(R.id.drawerReportaBug);
        Intent mail = nextStarted();
        // The recipient comes from the emailAddress string resource; the mailto: selector is what
        // apps are matched against, while the outer intent carries the extras.
        assertEquals(activity.getString(R.string.emailAddress), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("mailto:", mail.getSelector().getDataString());

        click(R.id.drawerPrivacyPolicy);
        assertEquals("https://samplestudio.example/privacy-policy.html", nextStarted().getDataString());

        click(R.id.icGetPro);
        assertEquals(PremiumActivityOne.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Every submit, whatever the stars, must close the dialog and set showRateUsBeforeExit to
     * false, the flag that later lets Back skip the rating prompt.
     */
    private void rate(int star) {
        activity.showRatingDialog(1);
        Dialog dialog = latestDialog();
        dialog.findViewById(star).performClick();
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(new AppPreferences(activity).getBoolean("showRateUsBeforeExit", true));
    }

    @Test
    public void threeStarsOrLessSendFeedbackAndFourOrMoreOpenTheStore() {
        // Three stars still leads to feedback by ACTION_SEND; four opens the store page through a
        // market: URI.
        rate(R.id.star3);
        assertEquals(Intent.ACTION_SEND, nextStarted().getAction());
        rate(R.id.star4);
        assertEquals("market://details?id=" + activity.getPackageName(), nextStarted().getDataString());
        // Rated: Back now goes straight to the exit dialog.
        activity.onBackPressed();
        assertNotNull(latestDialog().findViewById(R.id.btnYes));
    }

    @Test
    public void noThanksOrCancelAfterBackGoOnToTheExitDialogWhoseYesLeavesAndNoStays() {
        activity.onBackPressed();
        // Cancelling, unlike answering, leaves the app unrated; the looper run lets the dialog's
        // posted cancel callback reach the screen before the exit dialog is looked for.
        latestDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertNotNull(latestDialog().findViewById(R.id.btnYes));
        latestDialog().dismiss();

        activity.onBackPressed();
        // The rating prompt shows again here, since the cancel above did not mark the app rated.
        latestDialog().findViewById(R.id.btnNoThanks).performClick();
        Dialog exit = latestDialog();
        // The templates tab's native ad is held, so the dialog shows it.
        assertEquals(1, ((ViewGroup) exit.findViewById(R.id.adFramelayout)).getChildCount());
        // No only closes the dialog; the activity keeps running.
        exit.findViewById(R.id.btnNo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.showExitDialog();
        latestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(activity.isFinishing());
        // Yes both finishes the activity and sets the static exitRequested flag.
        assertTrue(AdCounter.exitRequested);
    }

    @Test
    public void anAvailableUpdateStartsTheUpdateFlow() {
        // Here, without the Play Store, the check on resume fails and the screen goes on.
        assertFalse(activity.isFinishing());
        // The Play Core testing fake reports an update with available version code 2, with no Play
        // Store involved.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(activity);
        updates.setUpdateAvailable(2);
        // The AppUpdateInfo reaches ResultCallback through CallbackDispatcher, and the test
        // expects it to start the immediate flow on the fake it was handed.
        updates.getAppUpdateInfo().addOnSuccessListener(new CallbackDispatcher(new ResultCallback(1, updates, activity), 2));
        ShadowLooper.idleMainLooper();
        assertTrue(updates.isImmediateFlowVisible());
    }

    @Test
    public void aPurchaseRemovesThePremiumButtonAndTheAd() {
        // LocalBroadcastManager delivers through the main looper, so the screen's receiver only
        // runs at the idle below.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("premiumPurchasedBroadcast"));
        ShadowLooper.idleMainLooper();
        // Both views must be GONE, so they no longer take space in the layout.
        assertEquals(View.GONE, activity.findViewById(R.id.proAnimation).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adLayout).getVisibility());
    }
}
