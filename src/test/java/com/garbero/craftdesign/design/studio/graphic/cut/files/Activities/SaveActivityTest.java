/*
 * Robolectric tests of the save screen, each starting it through start() with a logoPath and an
 * isEdited extra and then driving its views through binding. The checks read the dialogs shown,
 * the intents it starts, the toasts and the files it writes. setUp clears the static ad and
 * purchase state in AdCounter and InterstitialManager and starts the content server. The tests
 * that need the mockup catalogue copy it from remote config into the preferences before the screen
 * opens, as start-up does. The helpers idle or poll the main looper before reading views, because
 * rows, downloads and saves finish through posted work.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.Activities;

import static app.MainLooper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.widget.RadioButton;

import app.state.AppPreferences;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.MainLooper;
import app.ads.InterstitialManager;
import app.categories.SubCategoriesColorAdapter;
import app.state.AdCounter;
import loaders.ReloadListener;

/** The save screen as the editor and the template dialog open it. */
@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {

    /**
     * The flags are static fields that the screen reads when it opens, so a value left by an
     * earlier test would change what is locked. For example, a leftover subscriptionOwned of true
     * would hide the pro icons and dialogs these tests expect.
     */
    @Before
    public void setUp() throws Exception {
        AdCounter.subscriptionOwned = false;
        AdCounter.inAppOwned = false;
        AdCounter.clickCount = 0;
        AdCounter.clickLimit = 0;
        AdCounter.isAdShowing = false;
        InterstitialManager.interstitialAd = null;
        InterstitialManager.instance = null;
        // Templates and mockups that are not already under filesDir are fetched from this server.
        server.ContentServer.start();
    }

    @Test
    public void showsTheEditedDesignFromTheEditorsCacheAndATemplateFromFilesDirOrTheServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The timestamped name matches the form saved designs take.
        File edited = png(new File(app.getCacheDir(), "20240101_120000.png"));
        assertDesignShown(start(edited.getAbsolutePath(), true));

        // Only in filesDir (the server has no such file): the template was downloaded before.
        png(new File(app.getFilesDir(), "logos/only-here.png"));
        assertDesignShown(start("logos/only-here.png", false));

        // This guards the third case, so that a file left in filesDir cannot pass it without a
        // download.
        assertFalse(new File(app.getFilesDir(), "assets/logos/food/01.png").exists());
        assertDesignShown(start("assets/logos/food/01.png", false));
    }

    @Test
    public void aCategoryShowsItsSwatchesAndASwatchPutsTheDesignOnItsDownloadedMockup() {
        SaveActivity save = startWithCatalogue();
        RecyclerView categories = save.binding.rvMockupsItems;
        // The catalogue gives eight categories, and a visible proIcon marks a locked row, here
        // position 2.
        assertEquals(8, categories.getAdapter().getItemCount());
        assertEquals(View.GONE, proIcon(categories, 1).getVisibility());
        assertEquals(View.VISIBLE, proIcon(categories, 2).getVisibility());
        assertEquals(View.GONE, proIcon(categories, 3).getVisibility());
        // The list listens for a purchase once, however many rows it made.
        java.util.Map receivers = (java.util.Map) org.robolectric.util.ReflectionHelpers.getField(LocalBroadcastManager.getInstance(save), "mReceivers");
        assertEquals(1, ((java.util.List) receivers.get(((app.categories.CategoryAdapter) categories.getAdapter()).premiumReceiver)).size());

        row(categories, 0).performClick();
        // The click's posted work builds the swatch adapter, so the looper must run before the
        // adapter is read.
        idle();
        SubCategoriesColorAdapter swatches = (SubCategoriesColorAdapter) save.binding.rvMockupColorsItems.getAdapter();
        assertEquals(4, swatches.getItemCount());
        // The first swatch's mockup comes without a tap, from the content server, and is kept.
        waitFor(() -> save.binding.stickerView.getBackground() != null);
        // The download is kept under filesDir at this path as written, and later offline taps read
        // it from there.
        File cached = new File(save.getFilesDir(), "mockupsmockups/tshirt/red.png");
        waitFor(cached::exists);
        assertEquals(View.GONE, save.binding.loadingBar.getVisibility());

        // Offline, a tapped swatch that was downloaded before still shows, from the file.
        offline(save);
        // Clearing the background first means a non-null background afterwards can only come from
        // the tap, loaded from the kept file.
        save.binding.stickerView.setBackground(null);
        row(save.binding.rvMockupColorsItems, 0).performClick();
        waitFor(() -> save.binding.stickerView.getBackground() != null);
        assertEquals(0, swatches.selectedPosition);
    }

    @Test
    public void aLockedMockupAsksForProOrAnAdWatchingUnlocksItAndOfflineSaysSo() {
        SaveActivity save = startWithCatalogue();
        RecyclerView categories = save.binding.rvMockupsItems;
        row(categories, 2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A locked category opens the dialog without loading any swatches.
        assertNull(save.binding.rvMockupColorsItems.getAdapter());

        dialog.findViewById(R.id.btnBuyPro).performClick();
        Intent premium = shadowOf(save).getNextStartedActivity();
        assertEquals(PremiumActivityTwo.class.getName(), premium.getComponent().getClassName());

        // Row 4 is also locked. Watching the ad dismisses the dialog, loads its four swatches and
        // moves the category selection to 4.
        row(categories, 4).performClick();
        Dialog locked = ShadowDialog.getLatestDialog();
        locked.findViewById(R.id.btnWatchAd).performClick();
        idle();
        assertFalse(locked.isShowing());
        assertEquals(4, save.binding.rvMockupColorsItems.getAdapter().getItemCount());
        assertEquals(4, ((app.categories.CategoryAdapter) categories.getAdapter()).selectedPosition);

        offline(save);
        // Offline, a tap on an unlocked row only shows the toast, and the selection stays on row
        // 4.
        row(categories, 1).performClick();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(4, ((app.categories.CategoryAdapter) categories.getAdapter()).selectedPosition);
    }

    @Test
    public void higherJpgOrPdfQualityIsLockedBehindTheProDialogAndPngIsNot() {
        SaveActivity save = start("assets/logos/food/01.png", false);
        // The second tab holds the export options and hides the mockup list.
        save.binding.secondTab.performClick();
        assertEquals(View.VISIBLE, save.binding.secondTabLayout.getVisibility());
        assertEquals(View.GONE, save.binding.rvMockupsItems.getVisibility());

        save.binding.rbJpeg.performClick();
        assertEquals(View.VISIBLE, save.binding.qualityLayout.getVisibility());
        // Without ownership, the tap on medium is undone (low stays checked) and the pro dialog
        // opens instead.
        save.binding.rbMedium.performClick();
        assertTrue(save.binding.radioLow.isChecked());
        assertFalse(save.binding.rbMedium.isChecked());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnBuyPro).performClick();
        Intent premium = shadowOf(save).getNextStartedActivity();
        assertEquals(PremiumActivityTwo.class.getName(), premium.getComponent().getClassName());
        // The extra is the four-letter string "null", not an absent extra.
        assertEquals("null", premium.getStringExtra("parentActivity"));
        assertFalse(dialog.isShowing());

        // PNG has no quality choice, so the layout hides and high can be checked freely.
        save.binding.rbPng.performClick();
        assertEquals(View.GONE, save.binding.qualityLayout.getVisibility());
        save.binding.rbHigh.performClick();
        assertTrue(save.binding.rbHigh.isChecked());
    }

    @Test
    public void saveWritesTheChosenFormatToSavedDesignsThenOpensThePreview() {
        // (A PDF can't be written here: the host has no PdfDocument.)
        new AppPreferences(RuntimeEnvironment.getApplication()).putBoolean("remoteConfig_saveLogoInterstitialAd", false);
        assertSaved(R.id.rbPng, ".png");
        assertSaved(R.id.rbJpeg, ".jpg");
    }

    @Test
    public void whenTheFlagSaysSoTheSaveWaitsForTheInterstitial() {
        SaveActivity save = start("assets/logos/food/01.png", false);
        // Loading an ad first makes interstitialAd non-null, which the save waits on.
        InterstitialManager.instance = new InterstitialManager();
        InterstitialManager.instance.loadAd(save, new ReloadListener(0));
        idle();
        assertNotNull(InterstitialManager.interstitialAd);

        save.binding.tvsave.performClick();
        File folder = new File(SaveActivity.getSaveDirectory());
        // Right after the tap only the dialog shows and nothing is written yet. The file appears
        // after 800 ms, and the screen finishes 500 ms later.
        assertEquals(0, folder.list().length);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals(1, folder.list().length);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(save.isFinishing());
    }

    @Test
    @Config(shadows = PrintServiceShadow.class)
    public void printSendsTheCanvasToThePrintServiceAndShareSendsItAsAnImage() {
        SaveActivity save = start("assets/logos/food/01.png", false);
        // The job list is static and outlives earlier tests, so it is emptied before counting.
        PrintServiceShadow.jobs.clear();
        save.binding.imgPrint.performClick();
        assertEquals(java.util.Collections.singletonList("Mockup print"), PrintServiceShadow.jobs);

        save.binding.imgShare.performClick();
        Intent share = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared image is offered through the app's provider authority and is written to
        // images/shared_image.png in the cache.
        assertEquals(save.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(new File(save.getCacheDir(), "images/shared_image.png").length() > 0);
    }

    @Test
    public void aPurchaseElsewhereDropsTheMockupAndQualityLocks() {
        SaveActivity save = startWithCatalogue();
        // PDF shows the quality choice just as JPEG does.
        save.binding.rbPdf.performClick();
        assertEquals(View.VISIBLE, save.binding.qualityLayout.getVisibility());

        // What the premium screen does once a purchase is acknowledged.
        AdCounter.subscriptionOwned = true;
        // The screen drops its locks only when this broadcast arrives. The flag must be set first,
        // because the receivers read it.
        LocalBroadcastManager.getInstance(save).sendBroadcast(new Intent("premiumPurchasedBroadcast"));
        idle();
        assertEquals(View.GONE, save.binding.qualityLayout.getVisibility());
        save.binding.rbHigh.performClick();
        assertTrue(save.binding.rbHigh.isChecked());

        RecyclerView categories = save.binding.rvMockupsItems;
        assertEquals(View.GONE, proIcon(categories, 2).getVisibility());
        // With the lock gone, the row loads its swatches directly, with no dialog.
        row(categories, 2).performClick();
        idle();
        assertEquals(4, save.binding.rvMockupColorsItems.getAdapter().getItemCount());
    }

    /** The device's print service, which takes the job (Robolectric has none). */
    @Implements(PrintManager.class)
    public static class PrintServiceShadow {
        /**
         * The job names are kept in a static list that the tests read and clear.
         */
        static final List<String> jobs = new ArrayList<>();

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            // The job must carry a document adapter. The test reads only the names, so no PrintJob
            // is returned.
            assertNotNull(documentAdapter);
            jobs.add(printJobName);
            return null;
        }
    }

    // --- helpers ---

    private static SaveActivity start(String logoPath, boolean isEdited) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class)
                .putExtra("logoPath", logoPath).putExtra("isEdited", isEdited);
        // setup() runs the activity through create, start and resume. The idle runs the work those
        // steps post.
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
        idle();
        return save;
    }

    /** Start-up keeps the catalogue from remote config in the preferences; the screen lists it. */
    private static SaveActivity startWithCatalogue() {
        Context app = RuntimeEnvironment.getApplication();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // The cached value is copied under the resource-string key that the screen reads. The
        // screen would otherwise find no catalogue in the preferences.
        config.fetchAndActivate();
        new AppPreferences(app).putString(app.getString(R.string.aa_editor_items), config.getString("aa_editor_items"));
        SaveActivity save = start("assets/logos/food/01.png", false);
        assertDesignShown(save);
        // More than four children means the catalogue rows have been bound, including row 4, which
        // the tests tap.
        waitFor(() -> save.binding.rvMockupsItems.getChildCount() > 4);
        return save;
    }

    private static void assertDesignShown(SaveActivity save) {
        // The first 200 ms lets the load begin. The poll then waits until exactly one sticker, the
        // design, sits on the canvas.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        waitFor(() -> save.binding.stickerView.getStickerCount() == 1);
        assertEquals(View.GONE, save.binding.loadingBar.getVisibility());
    }

    private static void assertSaved(int formatId, String extension) {
        SaveActivity save = start("assets/logos/food/01.png", false);
        assertDesignShown(save);
        ((RadioButton) save.findViewById(formatId)).performClick();
        save.binding.tvsave.performClick();
        // Only files with this extension are counted, so saves of other formats in the same folder
        // don't affect the count.
        File[] saved = new File(SaveActivity.getSaveDirectory()).listFiles((dir, name) -> name.endsWith(extension));
        assertEquals(1, saved.length);
        // The name must be eight digits, an underscore, six digits, then the extension, for
        // example 20240101_120000.png.
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\" + extension));
        assertTrue(saved[0].length() > 0);
        // The PNG copy goes inside the cache folder, not beside it.
        assertEquals(1, save.getCacheDir().list((dir, name) -> name.endsWith(extension)).length);
        // Any name beginning with cache2 in the parent folder would be a copy written beside the
        // cache folder.
        assertEquals(0, save.getCacheDir().getParentFile().list((dir, name) -> name.startsWith("cache2")).length);

        // The preview starts 500 ms after the save and receives the saved file's path. The screen
        // returns RESULT_OK and finishes.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent preview = shadowOf(save).getNextStartedActivity();
        assertEquals(PreviewStickerActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(saved[0].getAbsolutePath(), preview.getStringExtra("ImgUrl"));
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());
        assertTrue(save.isFinishing());
        // Deleting the file keeps the count at one for a later save with the same extension.
        saved[0].delete();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so the looper
        // runs first and the itemView read does not throw.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View proIcon(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.proIcon);
    }

    private static void offline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen's connectivity check report that it is offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static File png(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void waitFor(BooleanSupplier done) {
        // The condition is polled through MainLooper.waitFor with a limit of 500.
        MainLooper.waitFor(done, 500);
    }
}
