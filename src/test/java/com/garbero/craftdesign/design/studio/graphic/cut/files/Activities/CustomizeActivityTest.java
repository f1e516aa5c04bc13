/*
 * Drives CustomizeActivity, the sticker editor, through its bound views under Robolectric,
 * starting it with an empty, local or server logoPath. Each test checks what the user would see:
 * the stickers on StickerView, their position, scale, rotation, flip, colour and opacity, plus
 * panels, dialogs and the activities started for a result. setUp starts a local content server,
 * resets the static ad counters and Glide's memory, and writes a blank template into filesDir.
 * tearDown empties HomeFragment.categories, so static state does not pass between tests. Loads
 * complete later than the calls that start them, so tests wait with waitFor, which polls while
 * draining the main looper.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import app.state.AppPreferences;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.MainCategories_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.AddNewSticker.AddCategoryActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.StickerEditor.StickerView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.ads.InterstitialManager;
import app.fonts.FontUnzipTask;
import app.screens.HomeFragment;
import app.state.AdCounter;
import stickers.DrawableSticker;
import stickers.Sticker;
import stickers.TextSticker;

/** The editor, started as the app starts it (extra logoPath), driven through its own views. */
@RunWith(RobolectricTestRunner.class)
public class CustomizeActivityTest {
    /**
     * Not present in filesDir at start; opening it must download it and store it at the same
     * relative path under filesDir.
     */
    private static final String SERVER_TEMPLATE = "assets/stickers/shapes/01.png";
    /**
     * Relative to filesDir, where setUp writes it before every test.
     */
    private static final String LOCAL_TEMPLATE = "mine/logo.png";
    /**
     * The most recently opened editor; open replaces it, and canvas() and the tests read from it.
     */
    private CustomizeActivity activity;

    @Before
    public void setUp() throws Exception {
        // Started for every test because the server template and catalogue items are downloaded
        // from it.
        server.ContentServer.start();
        // A limit of 100 keeps the counter far below it, so no interstitial is due unless a test
        // sets clickCount to clickLimit, as the interstitial test does.
        AdCounter.clickCount = 0;
        AdCounter.clickLimit = 100;
        InterstitialManager.interstitialAd = null;
        // Used only for its files directory; the activity is built but never set up.
        Activity context = Robolectric.buildActivity(Activity.class).get();
        // Images that other tests loaded would come from Glide's memory at once, not from the server.
        com.bumptech.glide.Glide.tearDown();
        // Written as filesDir/mine/logo.png; mkdirs creates the mine folder on the first run.
        File file = new File(context.getFilesDir(), LOCAL_TEMPLATE);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 60x40 picture is enough to give the template a size; PNG is lossless, so the
            // quality argument has no effect.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @After
    public void tearDown() {
        // Replaces the list loadCatalogue installs, so a later test starts with no categories.
        HomeFragment.categories = new java.util.ArrayList();
    }

    private CustomizeActivity open(String logoPath) {
        // setup() runs the activity through create, start and resume, so the template load has
        // already begun when this returns.
        activity = Robolectric.buildActivity(CustomizeActivity.class, new Intent().putExtra("logoPath", logoPath)).setup().get();
        return activity;
    }

    private StickerView canvas() {
        return activity.binding.stickerView;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks before each sleep, so a condition already true costs nothing; at most 100 rounds
        // of 50 ms, about five seconds, each followed by draining the main looper.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Re-checked after the loop so a timeout fails with "timed out" rather than passing
        // silently.
        assertTrue("timed out", condition.getAsBoolean());
    }

    private CustomizeActivity openWithSticker(String logoPath) throws InterruptedException {
        open(logoPath);
        // The template becomes a sticker only after an asynchronous load, so wait until exactly
        // one is on the canvas.
        waitFor(() -> canvas().getStickerCount() == 1);
        return activity;
    }

    private void touch(int action, float x, float y) {
        // Every event uses downTime 0 and metaState 0, so a sequence of these calls forms one
        // gesture.
        canvas().dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        // A single move applies the whole offset in one step, so a drag of (30, 20) is expected to
        // move a sticker by exactly that.
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    /** The row at position of a list, laid out as on screen. */
    private static View row(RecyclerView list, int position) {
        // Rows are bound only after measure and layout; width is exactly 320 and height at most
        // 400, so a position outside the laid-out rows returns a null holder and fails here.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 320, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        view.performClick();
        // Drains work posted by the click so its effect is visible before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensEmptyDesignLocalTemplateAndDownloadedTemplate() throws Exception {
        // An empty logoPath opens a blank design with no sticker and no progress bar.
        open("");
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals(0, canvas().getStickerCount());

        openWithSticker(LOCAL_TEMPLATE);
        // After a local load the loading view is left INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.binding.logoLoadingView.getVisibility());

        File cached = new File(activity.getFilesDir(), SERVER_TEMPLATE);
        // Confirms the server template is not yet cached, so the next open must download it.
        assertFalse(cached.exists());
        openWithSticker(SERVER_TEMPLATE);
        // The sticker can appear before the file is written, so its arrival is waited for
        // separately.
        waitFor(cached::exists);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    }

    @Test
    public void stickerIsMovedNudgedZoomedFlippedCopiedAndDeleted() throws Exception {
        openWithSticker(LOCAL_TEMPLATE);
        Sticker sticker = canvas().getCurrentSticker();
        float[] start = sticker.getPosition();

        // A press at (5, 5), off the sticker, must clear the selection.
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        assertNull("a touch beside the sticker selects none", canvas().getCurrentSticker());
        // Dragging from the centre both selects the sticker again and moves it by (30, 20), within
        // half a pixel.
        drag(start[0], start[1], start[0] + 30, start[1] + 20);
        assertSame(sticker, canvas().getCurrentSticker());
        assertEquals(start[0] + 30, sticker.getPosition()[0], 0.5f);
        assertEquals(start[1] + 20, sticker.getPosition()[1], 0.5f);

        // Only ACTION_DOWN is sent, so the button stays pressed while 500 ms of main-looper time
        // run; x is expected to go from start+30 to start+32.
        activity.binding.imgMoveRight.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(start[0] + 32, sticker.getPosition()[0], 0.5f);
        // isClickable is how the reset button shows it is enabled.
        assertTrue("a nudge enables reset", activity.binding.resetButton.isClickable());

        float scale = sticker.getScale();
        float[] corner = sticker.getCorners();
        float[] centre = sticker.getPosition();
        // corners[6] and [7] form a scale handle; dragging it to twice its offset from the centre
        // doubles the scale, e.g. a corner 30 px right of centre is dragged to 60 px right.
        drag(corner[6], corner[7], centre[0] + 2 * (corner[6] - centre[0]), centre[1] + 2 * (corner[7] - centre[1]));
        assertEquals(2 * scale, sticker.getScale(), 0.01f);
        // The target is the original corner offset (dx, dy) turned to (-dy, dx) and doubled, a
        // quarter turn about the centre, e.g. (30, 20) becomes (-40, 60), so rotation must read 90
        // within one degree.
        drag(sticker.getCorners()[6], sticker.getCorners()[7], centre[0] - (corner[7] - centre[1]) * 2, centre[1] + (corner[6] - centre[0]) * 2);
        assertEquals(90, sticker.getRotation(), 1f);

        click(activity.binding.imgFlipHorizontally);
        assertTrue(sticker.flippedHorizontally);
        click(activity.binding.imgFlipVertically);
        assertTrue(sticker.flippedVertically);

        // The copy is a different sticker placed 30 px below the original, and it becomes the
        // current one.
        click(activity.binding.imgCopy);
        assertEquals(2, canvas().getStickerCount());
        Sticker copy = canvas().getCurrentSticker();
        assertNotEquals(sticker, copy);
        assertEquals(sticker.getPosition()[1] + 30, copy.getPosition()[1], 0.5f);

        // Delete removes the current sticker, the copy, leaving the original at index 0.
        click(activity.binding.imgDelete);
        assertEquals(1, canvas().getStickerCount());
        assertSame(sticker, canvas().stickers.get(0));

        float[] at = sticker.getPosition();
        // A down and up with no move in between is a tap, which selects the sticker.
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(MotionEvent.ACTION_UP, at[0], at[1]);
        assertSame("a tap selects it", sticker, canvas().getCurrentSticker());
        // The corners are read once here; the corners[2], [3] handle must undo the earlier
        // horizontal flip, and corners[0], [1] must delete the sticker.
        float[] c = sticker.getCorners();
        touch(MotionEvent.ACTION_DOWN, c[2], c[3]);
        touch(MotionEvent.ACTION_UP, c[2], c[3]);
        assertFalse("the flip handle flips back", sticker.flippedHorizontally);
        touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(MotionEvent.ACTION_UP, c[0], c[1]);
        assertEquals("the delete handle removes it", 0, canvas().getStickerCount());
    }

    /** The opacity the sticker's picture is drawn with. */
    private int drawnAlpha(Sticker sticker) {
        // Drawing the canvas applies the opacity to the drawable, so its alpha is read only after
        // createBitmap.
        canvas().createBitmap();
        return ((DrawableSticker) sticker).drawable.getAlpha();
    }

    @Test
    public void eachSliderChangesWhatItNames() throws Exception {
        openWithSticker(LOCAL_TEMPLATE);
        Sticker sticker = canvas().getCurrentSticker();
        float scale = sticker.getScale();

        // Size progress 150 means 150 % of the starting scale and must leave rotation and opacity
        // as they were; the label shows the raw progress.
        activity.binding.sizeSeekBar.setProgress(150);
        assertEquals(1.5f * scale, sticker.getScale(), 0.001f);
        assertEquals(0, sticker.getRotation(), 0.01f);
        assertEquals(255, drawnAlpha(sticker));
        assertEquals("150", activity.binding.sizeText.getText().toString());

        // Rotation progress is used as degrees and must not change the scale.
        activity.binding.rotationSeekBar.setProgress(90);
        assertEquals(90, sticker.getRotation(), 0.01f);
        assertEquals(1.5f * scale, sticker.getScale(), 0.001f);
        assertEquals("90", activity.binding.rotationText.getText().toString());

        activity.binding.opacitySeekBar.setProgress(40);
        // 40 % of 255 is 102, the alpha expected once the canvas is drawn.
        assertEquals(102, drawnAlpha(sticker));
        assertEquals(90, sticker.getRotation(), 0.01f);
        assertEquals("40 %", activity.binding.opacityText.getText().toString());
        // Changes made with the sliders also enable the reset button.
        assertTrue(activity.binding.resetButton.isClickable());
    }

    @Test
    public void addsTextInFontColourAndAlignmentOrCancelsIt() throws Exception {
        // Fonts are unzipped first so the font list has rows to pick; row 1 is expected to use
        // font2.ttf.
        FontUnzipTask.unzipFonts(Robolectric.buildActivity(Activity.class).get());
        open("");
        click(activity.binding.layoutText);
        assertEquals(View.VISIBLE, activity.binding.textInputPanel.getVisibility());
        activity.binding.editText.setText("Hello");
        click(row(activity.binding.rvTextFonts, 1));
        assertTrue(activity.selectedText.endsWith("aa_textfonts/font2.ttf"));
        // Row 3 of the colour list is expected to be the palette red that the new text uses.
        click(row(activity.binding.rvTextColors, 3));
        // Right alignment is stored as Layout.Alignment.ALIGN_OPPOSITE.
        click(activity.binding.alignRightButton);
        click(activity.binding.imgAddText);

        TextSticker text = (TextSticker) canvas().getCurrentSticker();
        assertEquals("Hello", text.text);
        assertEquals(ContextCompat.getColor(activity, R.color.palette_red), text.textPaint.getColor());
        assertNotNull(text.textPaint.getTypeface());
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, text.alignment);
        // Adding the text hides the panel and empties the field for the next entry.
        assertEquals(View.GONE, activity.binding.textInputPanel.getVisibility());
        assertEquals("", activity.binding.editText.getText().toString());

        click(activity.binding.layoutText);
        activity.binding.editText.setText("Bye");
        // Cancel must add nothing, empty the field and bring back the bottom bar.
        click(activity.binding.imgCancelText);
        assertEquals(1, canvas().getStickerCount());
        assertEquals("", activity.binding.editText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.bottomBar.getVisibility());
    }

    @Test
    public void recoloursAStickerAndUndoesAndRedoesAMove() throws Exception {
        openWithSticker(LOCAL_TEMPLATE);
        DrawableSticker sticker = (DrawableSticker) canvas().getCurrentSticker();
        // The colours panel is reached through the customize panel, so both clicks are needed in
        // this order.
        click(activity.binding.layoutCustomize);
        click(activity.binding.layoutColors);
        assertEquals(View.VISIBLE, activity.binding.colorsPanel.getVisibility());
        // The colours panel is itself the list; row 6 is expected to tint the picture palette blue
        // with a MULTIPLY filter.
        click(row(activity.binding.colorsPanel, 6));
        int blue = ContextCompat.getColor(activity, R.color.palette_blue);
        assertEquals(new PorterDuffColorFilter(blue, PorterDuff.Mode.MULTIPLY), sticker.drawable.getColorFilter());

        float[] start = sticker.getPosition();
        // Undo must put the sticker back at its x before the drag, and redo must apply the 40 px
        // move again.
        drag(start[0], start[1], start[0] + 40, start[1]);
        click(activity.binding.undoButton);
        assertEquals(start[0], sticker.getPosition()[0], 0.5f);
        click(activity.binding.redoButton);
        assertEquals(start[0] + 40, sticker.getPosition()[0], 0.5f);
    }

    @Test
    public void undoAndRedoMoveTheStickerThatWasChangedNotTheFirstOne() throws Exception {
        openWithSticker(LOCAL_TEMPLATE);
        Sticker first = canvas().getCurrentSticker();
        float[] start = first.getPosition();
        drag(start[0], start[1], start[0] + 40, start[1]);
        // The copy is taken after the first sticker's drag, so the last change in history is the
        // nudge on the copy.
        click(activity.binding.imgCopy);
        Sticker copy = canvas().getCurrentSticker();
        activity.binding.imgMoveRight.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        float nudgedX = copy.getPosition()[0];

        // Undo must revert the nudge on the copy, returning it to where it was added, and leave
        // the dragged first sticker in place.
        click(activity.binding.undoButton);
        assertEquals("the first sticker stays", start[0] + 40, first.getPosition()[0], 0.5f);
        assertEquals("the copy goes back to the place it was added at", start[0], copy.getPosition()[0], 0.5f);
        click(activity.binding.redoButton);
        assertEquals(start[0] + 40, first.getPosition()[0], 0.5f);
        assertEquals(nudgedX, copy.getPosition()[0], 0.5f);
    }

    @Test
    public void resetAsksThenReloadsTheTemplate() throws Exception {
        openWithSticker(LOCAL_TEMPLATE);
        // A freshly loaded template has nothing to reset, so the button starts disabled.
        assertFalse(activity.binding.resetButton.isClickable());
        click(activity.binding.imgFlipHorizontally);
        assertTrue(activity.binding.resetButton.isClickable());

        click(activity.binding.resetButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing No closes the dialog and keeps the flip.
        click(dialog.findViewById(R.id.btnNo));
        assertFalse(dialog.isShowing());
        assertTrue(canvas().getCurrentSticker().flippedHorizontally);

        click(activity.binding.resetButton);
        dialog = ShadowDialog.getLatestDialog();
        // Choosing Reset closes the dialog, disables the button and loads the template again; the
        // new sticker arrives asynchronously and must not be flipped.
        click(dialog.findViewById(R.id.btnReset));
        assertFalse(dialog.isShowing());
        assertFalse(activity.binding.resetButton.isClickable());
        waitFor(() -> canvas().getStickerCount() == 1);
        assertFalse(canvas().stickers.get(0).flippedHorizontally);
    }

    private void loadCatalogue() throws Exception {
        // The catalogue is read from stubs/remote_config_template.json relative to the working
        // directory, and each element of its aa_main_logos array becomes one category.
        String json = new String(Files.readAllBytes(Paths.get("stubs", "remote_config_template.json")));
        java.util.ArrayList categories = new java.util.ArrayList();
        for (JsonElement element : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("aa_main_logos")) {
            categories.add(new Gson().fromJson(element, MainCategories_ModelClass.class));
        }
        // A raw list stored in the static field the editor's categories dialog reads.
        HomeFragment.categories = categories;
    }

    private RecyclerView openCategories() throws Exception {
        click(activity.binding.layoutCategories);
        // The dialog's list gets its adapter later, so wait for it, then run 300 ms more of
        // main-looper time for work still posted.
        RecyclerView items = activity.categoriesDialog.findViewById(R.id.rvSelectedCategory);
        waitFor(() -> items.getAdapter() != null);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return items;
    }

    @Test
    public void categoriesDialogAddsFreeAndLockedItems() throws Exception {
        loadCatalogue();
        open("");
        // With this preference false, opening the categories shows no interstitial, so the dialog
        // appears at once.
        new AppPreferences(activity).putBoolean("remoteConfig_addCategoriesInterstitialAd", false);
        RecyclerView items = openCategories();
        assertTrue(activity.categoriesDialog.isShowing());
        // Row 3 is a locked item: it opens a dialog offering Pro or an ad and adds nothing yet.
        click(row(items, 3));
        Dialog locked = ShadowDialog.getLatestDialog();
        assertNotNull("a locked item offers Pro or an ad", locked.findViewById(R.id.btnBuyPro));
        assertEquals(0, canvas().getStickerCount());
        // Choosing to watch the ad is expected to add the item as a sticker.
        click(locked.findViewById(R.id.btnWatchAd));
        waitFor(() -> canvas().getStickerCount() == 1);

        // Row 0 is free: it closes the dialog and adds a second sticker.
        click(row(openCategories(), 0));
        assertFalse(activity.categoriesDialog.isShowing());
        waitFor(() -> canvas().getStickerCount() == 2);
    }

    @Test
    public void afterTheInterstitialTheAddCategoryScreenReturnsTheChosenItem() throws Exception {
        loadCatalogue();
        open("");
        // Preference on, counter at its limit and a non-null ad, so an interstitial is due and
        // available when categories are opened.
        new AppPreferences(activity).putBoolean("remoteConfig_addCategoriesInterstitialAd", true);
        AdCounter.clickCount = AdCounter.clickLimit;
        InterstitialManager.interstitialAd = new InterstitialAd() {
        };
        click(activity.binding.layoutCategories);
        // Nothing is started until the looper runs, so the next screen waits for the ad.
        assertNull("the screen waits for the ad", shadowOf(activity).peekNextStartedActivityForResult());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // Showing the ad resets the counter to 0.
        assertEquals("the ad was due and shown", 0, AdCounter.clickCount);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddCategoryActivity.class.getName(), started.intent.getComponent().getClassName());
        // The add-category screen is started with altRequestCode, unlike the save screen, which
        // uses requestCode.
        assertEquals(activity.altRequestCode, started.requestCode);

        // Robolectric does not launch the started activity, so it is built here from the recorded
        // intent.
        AddCategoryActivity screen = Robolectric.buildActivity(AddCategoryActivity.class, started.intent).setup().get();
        RecyclerView items = screen.binding.topItemRecyclerview;
        waitFor(() -> items.getAdapter() != null);
        // Picking row 1 finishes the screen with RESULT_OK and the chosen item's path in the
        // categoryUrl extra.
        click(row(items, 1));
        assertTrue(screen.isFinishing());
        ShadowActivity result = shadowOf(screen);
        String url = result.getResultIntent().getStringExtra("categoryUrl");
        assertEquals(Activity.RESULT_OK, result.getResultCode());

        // Feeding the result back to the editor must add the item as a sticker and cache it at
        // that path under filesDir, without closing the editor.
        shadowOf(activity).receiveResult(started.intent, result.getResultCode(), result.getResultIntent());
        waitFor(() -> canvas().getStickerCount() == 1);
        waitFor(() -> new File(activity.getFilesDir(), url).exists());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void saveHandsTheDesignToTheSaveScreen() throws Exception {
        openWithSticker(LOCAL_TEMPLATE);
        // Saving writes the design before starting the save screen, so wait until an activity has
        // been started for a result.
        click(activity.binding.imgSave);
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SaveActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(activity.requestCode, started.requestCode);
        // The save screen gets isEdited true and a logoPath to a non-empty file directly in the
        // cache directory.
        assertTrue(started.intent.getBooleanExtra("isEdited", false));
        File design = new File(started.intent.getStringExtra("logoPath"));
        assertEquals(activity.getCacheDir(), design.getParentFile());
        assertTrue(design.length() > 0);

        // A RESULT_OK from the save screen finishes the editor.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertTrue("a saved design closes the editor", activity.isFinishing());
    }

    @Test
    public void backClosesThePanelThenAsksBeforeDiscarding() throws Exception {
        openWithSticker(LOCAL_TEMPLATE);
        click(activity.binding.layoutCustomize);
        assertEquals(View.VISIBLE, activity.binding.controlsPanel.getVisibility());

        // With a panel open, back only closes it and returns the bottom bar.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.binding.controlsPanel.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.bottomBar.getVisibility());
        assertFalse(activity.isFinishing());

        // With no panel open, back asks first; No keeps the editor open.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btnNo));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The back button asks the same question, and Discard finishes the editor.
        click(activity.binding.imgBack);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnDiscard));
        assertTrue(activity.isFinishing());
    }
}
