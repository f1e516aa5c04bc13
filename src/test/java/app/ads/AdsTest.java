/*
 * Drives the ad flows end to end under Robolectric: interstitials gated by the click counter and a
 * stored flag, the rewarded choice on the save screen, the app-open ad on return to the
 * foreground, the editor's banner and the home native ad. The ad state lives in static fields
 * shared by every test, so each test depends on setUp resetting it and starting the content
 * server. Helpers start each screen and then idle or poll the main looper, so that loads queued
 * there have finished before anything is asserted.
 */
package app.ads;

import static app.MainLooper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import app.state.AppPreferences;
import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SeeAllActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.AdsPlacement.AdsApplication;
import com.garbero.craftdesign.design.studio.graphic.cut.files.AdsPlacement.OpenAdsManager;
import com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork.HowToUseMockups;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.MainLooper;
import app.screens.HomeFragment;
import app.state.AdCounter;
import loaders.ReloadListener;

/** Each ad kind, on the ads stand-in, through the screens and managers that show it. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        // These fields are static and survive between tests in the same process, so each one is
        // reset; replacing InterstitialManager.instance also drops any ad loaded by an earlier
        // test.
        AdCounter.subscriptionOwned = false;
        AdCounter.inAppOwned = false;
        AdCounter.isAdShowing = false;
        AdCounter.clickCount = 0;
        AdCounter.clickLimit = 0;
        AdCounter.nativeAd = null;
        OpenAdsManager.isShowingAd = false;
        InterstitialManager.interstitialAd = null;
        InterstitialManager.instance = new InterstitialManager();
        server.ContentServer.start();
    }

    @Test
    public void seeAllShowsAnInterstitialOnlyAtTheCounterCapAndOpensAfterIt() {
        MainActivity main = startMain();
        HomeFragment home = main.getTemplatesFragment();
        preloadInterstitial(main);
        InterstitialAd held = InterstitialManager.interstitialAd;
        // With a limit of 1, the first click raises the count to 1 and opens at once, and the
        // second click reaches the cap, resets the count to 0 and goes through the ad instead.
        AdCounter.clickLimit = 1;

        // Below the cap: See-All opens at once, the count goes up and the ad stays held.
        seeMore(home).performClick();
        assertEquals(SeeAllActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(1, AdCounter.clickCount);
        assertSame(held, InterstitialManager.interstitialAd);

        // At the cap: the loading screen, then the ad; See-All opens only once it is dismissed.
        seeMore(home).performClick();
        assertEquals(0, AdCounter.clickCount);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Checks that nothing has started yet; this works because nextStarted consumed the first
        // See-All intent.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Advancing the looper by one second runs the queued loading step and the rest of the
        // flow; afterwards the dialog is closed and the deferred See-All intent is waiting.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(loading.isShowing());
        Intent seeAll = nextStarted(main);
        assertEquals(SeeAllActivity.class.getName(), seeAll.getComponent().getClassName());
        // The deferred start still carries the subCategoryDetailList extra.
        assertNotNull(seeAll.getParcelableArrayListExtra("subCategoryDetailList"));
        // isAdShowing back at false lets a later click show another ad.
        assertFalse(AdCounter.isAdShowing);
        // The shown ad is spent and the next one is loaded.
        assertNotNull(InterstitialManager.interstitialAd);
        assertNotSame(held, InterstitialManager.interstitialAd);
    }

    @Test
    public void anInterstitialThatFailsToShowIsReplacedAndTheActionGoesOn() {
        MainActivity main = startMain();
        preloadInterstitial(main);
        InterstitialAd held = InterstitialManager.interstitialAd;
        // A one-element array lets the lambda count calls, since a captured local must be
        // effectively final.
        int[] continued = {0};
        // The failure callback is called directly; the action must continue exactly once, and
        // after idling a fresh interstitial must replace the held one.
        new InterstitialShowCallback(() -> continued[0]++, main, 1).onAdFailedToShowFullScreenContent(new com.google.android.gms.ads.AdError(0, "not shown", "test"));
        assertEquals(1, continued[0]);
        idle();
        assertNotNull(InterstitialManager.interstitialAd);
        assertNotSame(held, InterstitialManager.interstitialAd);
    }

    @Test
    public void theInterstitialFlagStoredInThePreferencesTurnsTheAdOff() {
        MainActivity main = startMain();
        preloadInterstitial(main);
        InterstitialAd held = InterstitialManager.interstitialAd;
        // The counter is at its cap; only the stored flag keeps the ad from showing.
        new AppPreferences(main).putBoolean("remoteConfig_allInterstitialAd", false);
        // clickLimit is still 0 from setUp; the held ad still being the same object afterwards
        // shows it was neither shown nor replaced.
        seeMore(main.getTemplatesFragment()).performClick();
        assertEquals(SeeAllActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertSame(held, InterstitialManager.interstitialAd);
        assertFalse(AdCounter.isAdShowing);
    }

    @Test
    public void discardLeavesTheEditorAfterTheInterstitialOrAtOnceWithoutOne() {
        // The first editor has no loaded interstitial, so discarding finishes it at once; the
        // second waits for the looper to run the ad flow, so it is not finishing straight after
        // the click.
        CustomizeActivity noAd = startEditor();
        discard(noAd);
        assertTrue(noAd.isFinishing());

        CustomizeActivity withAd = startEditor();
        preloadInterstitial(withAd);
        discard(withAd);
        assertFalse(withAd.isFinishing());
        idle();
        assertTrue(withAd.isFinishing());
    }

    @Test
    public void aWatchedRewardedAdUnlocksHighQualityOnTheSaveScreen() {
        SaveActivity save = startSave();
        save.binding.rbJpeg.performClick();
        // Picking high quality does not check it straight away; the latest dialog's watch-ad
        // button leads to high being checked and low unchecked once the looper has idled.
        save.binding.rbHigh.performClick();
        assertFalse(save.binding.rbHigh.isChecked());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAd).performClick();
        idle();
        assertTrue(save.binding.rbHigh.isChecked());
        assertFalse(save.binding.radioLow.isChecked());
        assertFalse(AdCounter.isAdShowing);
    }

    @Test
    public void offlineTheRewardedChoiceIsStillAppliedAfterTheInterstitialPath() {
        SaveActivity save = startSave();
        ConnectivityManager cm = (ConnectivityManager) save.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, anything that asks the ConnectivityManager sees the device as
        // offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        save.binding.rbJpeg.performClick();
        save.binding.rbMedium.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAd).performClick();
        // No rewarded ad and no interstitial can be had: the choice goes through at once.
        assertTrue(save.binding.rbMedium.isChecked());
        // Medium replacing low shows the pending choice was applied and not dropped, with no idle
        // call between click and check.
        assertFalse(save.binding.radioLow.isChecked());
    }

    @Test
    public void theAppOpenAdShowsOnceOnReturnToTheAppAndNeverForPremium() {
        // The manager belongs to the application object, so it exists before any activity and
        // lasts across every activity built below.
        OpenAdsManager manager = ((AdsApplication) RuntimeEnvironment.getApplication()).openAdsManager;
        // Idling lets the load started with the application complete, so an ad is held before any
        // screen opens.
        idle();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);
        ActivityController<HowToUseMockups> controller = Robolectric.buildActivity(HowToUseMockups.class).setup();
        idle();
        // The same ad object still being held shows it was not shown, since a shown ad is replaced
        // by a fresh load, as checked further down.
        assertSame("not on the first start", first, manager.appOpenAd);

        // Another screen opening while the app is in front is no return.
        ActivityController<HowToUseMockups> second = Robolectric.buildActivity(HowToUseMockups.class).setup();
        idle();
        assertSame(first, manager.appOpenAd);

        // Stopping both activities sends the app to the background; restarting one is the return
        // that should show the ad, with its loading dialog first.
        second.pause().stop();
        controller.pause().stop();
        controller.restart().resume();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Idling runs the ad's show and dismissal; isShowingAd must be cleared so the next return
        // can show again.
        idle();
        assertFalse(loading.isShowing());
        assertFalse(OpenAdsManager.isShowingAd);
        AppOpenAd next = manager.appOpenAd;
        assertNotNull("a fresh ad is loaded for the next return", next);
        assertNotSame(first, next);

        AdCounter.subscriptionOwned = true;
        controller.pause().stop();
        controller.restart().resume();
        idle();
        // For a subscriber the latest dialog is still the old one, so no new loading dialog was
        // opened, and the held ad was kept.
        assertSame(loading, ShadowDialog.getLatestDialog());
        assertSame(next, manager.appOpenAd);
    }

    @Test
    public void theEditorsBannerTakesThePlaceholderWhenItLoads() {
        CustomizeActivity editor = startEditor();
        // Once the banner has loaded, the AdView is the container's only child and the tvAd
        // placeholder is gone.
        assertEquals(1, editor.binding.layoutBannerAd.getChildCount());
        assertTrue(editor.binding.layoutBannerAd.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, editor.binding.tvAd.getVisibility());

        AdCounter.inAppOwned = true;
        CustomizeActivity premium = startEditor();
        // The owned in-app purchase hides the banner container with INVISIBLE, which keeps its
        // space in the layout, unlike GONE.
        assertEquals(View.INVISIBLE, premium.binding.layoutBannerAd.getVisibility());
    }

    @Test
    public void theMainNativeAdIsBoundIntoItsLayoutAndKeptForTheExitDialog() {
        MainActivity main = startMain();
        HomeFragment home = main.getTemplatesFragment();
        // The native ad arrives asynchronously, so the test polls with waitFor instead of a single
        // idle.
        waitFor(() -> AdCounter.nativeAd != null);
        NativeAd ad = AdCounter.nativeAd;
        // The bound ad view is the adFrame's first child; each text view must show the matching
        // field of the NativeAd held in AdCounter.nativeAd.
        NativeAdView view = (NativeAdView) home.binding.adFrame.getChildAt(0);
        assertEquals(ad.getHeadline(), ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(ad.getBody(), ((TextView) view.findViewById(R.id.ad_body)).getText().toString());
        assertEquals(ad.getCallToAction(), ((TextView) view.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(ad.getAdvertiser(), ((TextView) view.findViewById(R.id.ad_advertiser)).getText().toString());
        // The ad has no icon, price or store: those views give way.
        assertEquals(View.GONE, view.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.ad_price).getVisibility());
        // The shimmer placeholder is hidden once the ad is bound.
        assertEquals(View.GONE, home.binding.shimmerLayout.getVisibility());
    }

    // --- helpers ---

    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the home fragment has an adapter and the categories are loaded, then idles
        // again so queued UI work such as binding the first row has run.
        waitFor(() -> main.getTemplatesFragment().adapter != null && !HomeFragment.categories.isEmpty());
        idle();
        return main;
    }

    private static CustomizeActivity startEditor() {
        // Both the editor and save screens are started with a logoPath extra naming an asset
        // image; the save screen also gets isEdited set to false.
        Intent intent = new Intent().putExtra("logoPath", "assets/stickers/shapes/01.png");
        CustomizeActivity editor = Robolectric.buildActivity(CustomizeActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    private static SaveActivity startSave() {
        Intent intent = new Intent().putExtra("logoPath", "assets/stickers/shapes/01.png").putExtra("isEdited", false);
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
        idle();
        return save;
    }

    /** Loads the interstitial the way start-up does, and waits for it. */
    private static void preloadInterstitial(android.app.Activity activity) {
        // Loads through the shared instance reset in setUp, and fails the test at once if no ad
        // has arrived after idling.
        InterstitialManager.instance.loadAd(activity, new ReloadListener(0));
        idle();
        assertNotNull(InterstitialManager.interstitialAd);
    }

    private static void discard(CustomizeActivity editor) {
        // Back opens the discard confirmation, and its Discard button starts the exit path under
        // test.
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDiscard).performClick();
    }

    private static View seeMore(HomeFragment home) {
        // Idling first lets the recycler lay out, so position 0 has a holder; before layout
        // findViewHolderForAdapterPosition returns null.
        idle();
        RecyclerView.ViewHolder row = home.binding.mainRecycler.findViewHolderForAdapterPosition(0);
        return row.itemView.findViewById(R.id.see_more);
    }

    private static Intent nextStarted(MainActivity main) {
        // getNextStartedActivity consumes the recorded intent, so each call returns the next one,
        // or null when none is left.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static void waitFor(BooleanSupplier done) {
        // Three hundred rounds of about 10 ms each bound the wait to roughly three seconds.
        MainLooper.waitFor(done, 300);
    }
}
