package com.garbero.craftdesign.design.studio.graphic.cut.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.PreviewStickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import app.state.AdCounter;

/** My Projects lists what the save screen writes; its menu and the preview share and delete it. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {
    private File saved;

    @Before
    public void saveADesign() throws Exception {
        // As on a device, the public folders lie under the external storage root (the provider's
        // external-path); FileProvider keeps the roots it found first for the whole JVM.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AdCounter.clickCount = 0;
        AdCounter.clickLimit = 0;
        // Where SaveActivity puts a saved design.
        File folder = new File(downloads, "Saved Designs");
        assertTrue(folder.isDirectory() || folder.mkdirs());
        saved = new File(folder, "20240101_120000.png");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(new byte[] {1, 2, 3});
        }
    }

    @Test
    public void aSavedDesignIsListedOpenedSharedAndDeleted() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.menu_projects).performClick();
        ShadowLooper.idleMainLooper();
        GridView grid = activity.findViewById(R.id.gvContents_user);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutNoDataFound).getVisibility());
        View cell = grid.getAdapter().getView(0, null, grid);

        cell.performClick();
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewStickerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), open.getStringExtra("ImgUrl"));

        cell.findViewById(R.id.imageOptions).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_item1));
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_item2));
        ShadowLooper.idleMainLooper();
        assertFalse(saved.exists());
        grid = activity.findViewById(R.id.gvContents_user);
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutNoDataFound).getVisibility());
    }

    @Test
    public void thePreviewSharesAndDeletes() {
        Intent intent = new Intent().putExtra("ImgUrl", saved.getAbsolutePath());
        Activity preview = Robolectric.buildActivity(PreviewStickerActivity.class, intent).setup().get();
        preview.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("content", streams.get(0).getScheme());

        preview.findViewById(R.id.btnDelete).performClick();
        assertFalse(saved.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertTrue(preview.isFinishing());
    }
}
