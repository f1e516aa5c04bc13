/*
 * Writes a design file into the Saved Designs folder under Downloads before each test, then checks
 * that the projects tab lists it, that its cell opens the preview, and that the popup menu and the
 * preview screen share it as a content URI and delete it. Storage is redirected so public folders
 * sit under the external storage root, and FileProvider's cached roots are cleared so share URIs
 * resolve against that root. A separate test drives ItemClickListener with a YearGrid inside a
 * date picker limited to 2020 and 2021.
 */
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
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.PreviewStickerActivity;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.datepicker.YearGrid;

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
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.screens.ItemClickListener;
import app.state.AdCounter;

/**
 * My Projects lists what the save screen writes; its menu and the preview share and delete it. Its
 * click listener's other use: a year picked in a date picker.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {
    /**
     * The newest design, written fresh before each test; some tests delete it.
     */
    private File saved;

    @Before
    public void saveADesign() throws Exception {
        // As on a device, the public folders lie under the external storage root (the provider's
        // external-path); FileProvider keeps the roots it found first for the whole JVM.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Making the Downloads folder's parent the storage root puts the test files under the
        // provider's external-path.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // Reflection reaches the private static cache; clearing it makes the provider rebuild its
        // roots from the root set just above.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AdCounter.clickCount = 0;
        AdCounter.clickLimit = 0;
        // Where SaveActivity puts a saved design.
        File folder = new File(downloads, "Saved Designs");
        // isDirectory is checked first so a folder already there counts; mkdirs also creates
        // missing parents.
        assertTrue(folder.isDirectory() || folder.mkdirs());
        // The name holds date and time; 20240101 is later than the 20231231 file the listing test
        // adds.
        saved = new File(folder, "20240101_120000.png");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            // A few bytes so the file is not empty.
            out.write(new byte[] {1, 2, 3});
        }
    }

    @Test
    public void aSavedDesignIsListedNewestFirstOpenedSharedAndDeleted() throws Exception {
        // Only its name marks it older: it is created after saved.
        File older = new File(saved.getParentFile(), "20231231_090000.png");
        assertTrue(older.createNewFile());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.menu_projects).performClick();
        ShadowLooper.idleMainLooper();
        GridView grid = activity.findViewById(R.id.gvContents_user);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutNoDataFound).getVisibility());
        // Newest first: the first cell is the design saved last.
        View cell = grid.getAdapter().getView(0, null, grid);

        cell.performClick();
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewStickerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), open.getStringExtra("ImgUrl"));

        cell.findViewById(R.id.imageOptions).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // No popup is shown to tap, so the menu's listener is called directly; menu_item1 shares
        // and menu_item2 deletes.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_item1));
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream is a content URI from FileProvider, not a file path.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // With the older design gone too, the tab is left empty.
        assertTrue(older.delete());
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
        // The preview shares with ACTION_SEND_MULTIPLE, so its URIs are in a list under
        // EXTRA_STREAM.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("content", streams.get(0).getScheme());

        preview.findViewById(R.id.btnDelete).performClick();
        assertFalse(saved.exists());
        // Delete removes the file, hands RESULT_OK back and closes the preview.
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aYearPickedInADatePickerMovesItsCalendarThereWithinItsMonths() {
        // A bare host activity with an identified container, because adding a fragment needs a
        // container id.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        // Allowed months run from January 2020 to December 2021, opening at June 2020.
        CalendarConstraints months = new CalendarConstraints.Builder().setStart(utc(2020, Calendar.JANUARY))
                .setEnd(utc(2021, Calendar.DECEMBER)).setOpenAt(utc(2020, Calendar.JUNE)).build();
        MaterialCalendar<Long> calendar = MaterialCalendar.newInstance(new SingleDateSelector(),
                R.style.ThemeOverlay_MaterialComponents_MaterialCalendar, months);
        // commitNow makes the fragment's view exist at once, so requireView succeeds.
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), calendar).commitNow();
        View view = calendar.requireView();
        // The toggle switches the calendar to its year grid.
        view.findViewById(R.id.month_navigation_fragment_toggle).performClick();

        // 2030 lies past the last allowed month, so the calendar is expected to stop at December
        // 2021 and close the year grid.
        new ItemClickListener(2030, 1, new YearGrid(calendar)).onClick(null);
        // Two seconds of looper time let the switch back to the month view finish.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, view.findViewById(R.id.mtrl_calendar_year_selector_frame).getVisibility());
        assertEquals("December 2021", ((TextView) view.findViewById(R.id.month_navigation_fragment_toggle)).getText().toString());
    }

    /**
     * Midnight UTC on the first of the month: clear() drops the current time so hours and
     * milliseconds are zero, and month is 0-based like Calendar's constants.
     */
    private static long utc(int year, int month) {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.clear();
        day.set(year, month, 1);
        return day.getTimeInMillis();
    }
}
