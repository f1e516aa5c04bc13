/*
 * Runs the app's start-up as the launcher would and checks where it ends and what it leaves
 * behind. freshInstall starts the content server and clears the ownership flags so each test
 * begins unowned. launch() resolves the launcher intent, start() builds whatever activity an
 * intent names, and runFrom follows each started intent until nothing new happens. The tests then
 * assert the activity in front, the preferences and the static ad state.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.state.AppPreferences;
import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingStore;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.PreSplashActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SplashActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork.HowToUseEasyCustomization;
import com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork.HowToUseMockup_SubActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork.HowToUseMockups;
import com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork.HowToUseStickers;
import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.ads.InterstitialManager;
import app.state.AdCounter;
import server.ContentServer;

/**
 * Starts the app as the launcher does and lets its own start-up flow run, printing each activity
 * that comes to the front (the README's start command), and checks the start-up's jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The application context, used for the launch intent, the preferences and filesDir.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshInstall() throws Exception {
        ContentServer.start();
        AdCounter.subscriptionOwned = false;
        AdCounter.inAppOwned = false;
        InterstitialManager.interstitialAd = null;
        // The fonts are unpacked on the spot, so that each screen is complete when it shows.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The launcher's activity, started the way the launcher starts it. */
    private Activity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return shown(start(launch));
    }

    private Activity start(Intent intent) {
        try {
            // The class comes from the intent's component name, so any activity the app starts can
            // be built. A missing class fails the test.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity shown(Activity front) {
        System.out.println("  -> " + front.getClass().getSimpleName());
        return front;
    }

    /**
     * Lets the app run from the given activity: each activity it starts comes to the front; on the
     * splash screen the user taps Start. Returns the activity in front when nothing more happens.
     */
    private Activity runFrom(Activity front) {
        // Each step idles one second so that timed hand-offs fire. The twelve-step cap ends a flow
        // that never settles, returning whatever is in front.
        for (int step = 0; step < 12; step++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next != null) {
                front = shown(start(next));
            } else if (front instanceof SplashActivity) {
                front.findViewById(R.id.btnStart).performClick();
            } else {
                return front;
            }
        }
        return front;
    }

    @Test
    public void firstRunReachesTheOnboardingAndASecondStartSkipsIt() {
        System.out.println("First start:");
        // On a first run, onboarding is reached. A second launch in the same test sees the state
        // the first one stored.
        assertTrue(runFrom(launch()) instanceof HowToUseMockups);
        System.out.println("Second start:");
        // Online, owning nothing: the premium offer comes before the main screen.
        assertTrue(runFrom(launch()) instanceof PremiumActivityTwo);
    }

    @Test
    public void anOwnerGoesStraightToTheMainScreenWithAdsOff() {
        // Marking the user as returning skips onboarding. The recorded lifetime purchase makes
        // start-up set inAppOwned, save it to the preferences, load no interstitial and hide the
        // ad layout.
        new AppPreferences(app).putBoolean("firstTimeUser", false);
        BillingStore.recordPurchase(app, "aa_lifetime_package_id");
        System.out.println("Start of an owner:");
        Activity front = runFrom(launch());
        assertTrue(front instanceof MainActivity);
        assertTrue(AdCounter.inAppOwned);
        assertFalse(AdCounter.subscriptionOwned);
        assertTrue(new AppPreferences(app).getBoolean("inAppOwned", false));
        assertNull(InterstitialManager.interstitialAd);
        assertEquals(View.GONE, front.findViewById(R.id.adLayout).getVisibility());
    }

    @Test
    public void remoteConfigValuesLandInThePreferences() {
        // Only the pre-splash screen runs here. The idle lets its fetched values be written before
        // the preferences are read.
        Robolectric.buildActivity(PreSplashActivity.class).setup();
        ShadowLooper.idleMainLooper();
        SharedPreferences prefs = new AppPreferences(app).preferences;
        // Both catalogues are stored as JSON arrays, so their text starts with "[".
        assertTrue(prefs.getString(app.getString(R.string.aa_main_logos), "").startsWith("["));
        assertTrue(prefs.getString(app.getString(R.string.aa_editor_items), "").startsWith("["));
        assertFalse(prefs.getBoolean("premiumSplashWhiteImage", true));
        assertTrue(prefs.getBoolean("remoteConfig_splashInterstitialAd", false));
        assertEquals(3, AdCounter.clickLimit);
    }

    @Test
    public void onboardingPagesStepAndSkip() {
        Intent first = new Intent(app, HowToUseMockups.class).putExtra("parentActivity", "SplashActivity");
        // The parentActivity extra is passed on from page to page and decides where the last page
        // goes.
        Activity page = start(first);
        // The first page has no skip.
        assertEquals(View.GONE, page.findViewById(R.id.btnSkip).getVisibility());
        page.findViewById(R.id.btnNext).performClick();
        assertTrue(page.isFinishing());
        Intent second = shadowOf(page).getNextStartedActivity();
        assertEquals(HowToUseMockup_SubActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("SplashActivity", second.getStringExtra("parentActivity"));
        page = start(second);
        page.findViewById(R.id.btnNext).performClick();
        // Two Next taps lead to HowToUseStickers, the page that has Skip.
        page = start(shadowOf(page).getNextStartedActivity());
        assertTrue(page instanceof HowToUseStickers);
        // Skip leaves the tutorial for the premium offer (online, owning nothing).
        page.findViewById(R.id.btnSkip).performClick();
        assertEquals(PremiumActivityTwo.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // Opened from the drawer, the last page just ends and the main screen is back.
        page = start(new Intent(app, HowToUseEasyCustomization.class).putExtra("parentActivity", "MainActivity"));
        page.findViewById(R.id.btnNext).performClick();
        assertTrue(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void theFontsAreUnpackedOnce() {
        // With the executor inline, all six fonts are on disk when setup returns. A second start
        // leaves a deleted font missing, which shows that unpacking happens only once.
        Robolectric.buildActivity(SplashActivity.class).setup();
        File fonts = new File(app.getFilesDir(), "aa_textfonts");
        assertEquals(6, fonts.list().length);
        assertTrue(new File(fonts, "font2.ttf").delete());
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(new File(fonts, "font2.ttf").exists());
    }
}
