/*
 * Checks that start-up stores the main catalogue and that MainActivity downloads the first
 * category's icon into filesDir. The pre-splash screen runs first, and its stored JSON array gives
 * the icon's relative path. MainActivity then starts, and the test polls for that file.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.state.AppPreferences;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.PreSplashActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import server.ContentServer;

/** The catalogue comes with the remote config at start-up, and its art from the content server. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    @Test
    public void startUpStoresTheCatalogueAndTheTemplatesTabKeepsItsDownloadedArt() throws Exception {
        ContentServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(PreSplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        String stored = new AppPreferences(app).preferences.getString(app.getString(R.string.aa_main_logos), "");
        JsonArray catalogue = JsonParser.parseString(stored).getAsJsonArray();
        // The stored catalogue holds two main categories.
        assertEquals(2, catalogue.size());

        // The first main category's icon, as the catalogue names it, is downloaded and kept.
        String icon = catalogue.get(0).getAsJsonObject().get("mainCategoryUrl").getAsString();
        File kept = new File(app.getFilesDir(), icon);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Each round idles the main looper and then sleeps 50 ms, so the wait lasts at most 200 ×
        // 50 ms = 10 s.
        for (int i = 0; i < 200 && !kept.exists(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A non-empty file shows that the download was written, not just created.
        assertTrue(kept.length() > 0);
    }
}
