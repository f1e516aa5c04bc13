/*
 * Drives the Templates tab of MainActivity, See All and the add-category screen under Robolectric
 * against a local content server. The tests check the rows, thumbnails, dialogs and started
 * activities a user would see. Setup clears the static AdCounter ownership flags, starts the
 * server, builds the activity and waits until the tab has filled the static
 * HomeFragment.categories and set its adapter. Teardown clears the flags again because, being
 * static, they would otherwise carry into the next test. The view helpers idle the main looper
 * before looking up holders so pending layout has run, and background steps are awaited by polling
 * through waitFor.
 */
package app.screens;

import static app.MainLooper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SeeAllActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.CategoriesDetail_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.MainCategories_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.SubCategories_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.AddNewSticker.AddCategoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.MainLooper;
import app.categories.CategoriesDetailAdapter;
import app.categories.MainCategoriesAdapter;
import app.categories.MainCategoryAdapter;
import app.category.SeeAllAdapter;
import app.state.AdCounter;

/** The Templates tab in MainActivity and See All, on the stand-in catalogue. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        // With neither purchase owned, items marked pro show as locked, which the lock and badge
        // tests rely on.
        AdCounter.subscriptionOwned = false;
        AdCounter.inAppOwned = false;
        // The server has to be running before set-up, because the tab's refresh starts while the
        // activity is being built.
        server.ContentServer.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        home = activity.getTemplatesFragment();
        // The tab's own remote-config refresh stores the catalogue and shows it.
        waitFor(() -> home.adapter != null && !HomeFragment.categories.isEmpty());
    }

    @After
    public void tearDown() {
        AdCounter.subscriptionOwned = false;
        AdCounter.inAppOwned = false;
    }

    @Test
    public void showsTheRowsOfTheFirstMainCategory() {
        MainCategories_ModelClass first = (MainCategories_ModelClass) HomeFragment.categories.get(0);
        // The top row has one item per main category. The main list has one row per subcategory of
        // the first main category.
        assertEquals(HomeFragment.categories.size(), home.binding.topRecycler.getAdapter().getItemCount());
        List subs = first.getMainCategoryChildsArray();
        assertEquals(subs.size(), home.binding.mainRecycler.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = row(0);
        assertEquals(((SubCategories_ModelClass) subs.get(0)).getSubCategoryName(),
                ((TextView) row.itemView.findViewById(R.id.categort_name)).getText().toString());
        RecyclerView strip = row.itemView.findViewById(R.id.cat_recyvler_view);
        assertEquals(((SubCategories_ModelClass) subs.get(0)).getSubCategoryChildsArray().size(), strip.getAdapter().getItemCount());
        // A thumbnail fetched from the content server is kept in filesDir under its catalogue path.
        waitFor(() -> new File(activity.getFilesDir(), item(0).getThumbnailUrl()).exists());
    }

    @Test
    public void aRowOfFewerThanTenItemsIsShownWithItsLastItemAsIcon() {
        // Cuts the first row to three items and rebinds it. A row this short stores its last
        // item's thumbnail under the "mainSmallIcons" prefix plus the item's path.
        List children = ((SubCategories_ModelClass) home.adapter.subCategories.get(0)).getSubCategoryChildsArray();
        children.subList(3, children.size()).clear();
        home.adapter.notifyItemChanged(0);
        RecyclerView strip = row(0).itemView.findViewById(R.id.cat_recyvler_view);
        assertEquals(3, strip.getAdapter().getItemCount());
        waitFor(() -> new File(activity.getFilesDir(), "mainSmallIcons" + item(2).getThumbnailUrl()).exists());
    }

    @Test
    public void tappingAnotherMainCategoryRebuildsTheRowsAndTheSameOneSaysSo() {
        // Tapping the second main category sets position 1 and rebuilds the rows. Tapping it again
        // only shows the toast, whose text includes a trailing space.
        topItem(1).performClick();
        idle();
        assertEquals(1, home.position);
        MainCategories_ModelClass second = (MainCategories_ModelClass) HomeFragment.categories.get(1);
        assertEquals(second.getMainCategoryChildsArray().size(), home.binding.mainRecycler.getAdapter().getItemCount());
        topItem(1).performClick();
        idle();
        assertEquals("Already Selected ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAddCategoryTopRowPicksTheTappedCategoryAndMovesTheHighlight() {
        // The same top row (type 1) on the add-category screen, which the editor starts.
        AddCategoryActivity screen = Robolectric.buildActivity(AddCategoryActivity.class).setup().get();
        RecyclerView topRow = screen.binding.mainRecycler;
        idle();
        // Tapping the second top item sets both the screen's selectedIndex and the adapter's
        // selectedPosition to 1.
        topRow.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(1, screen.selectedIndex);
        assertEquals(1, ((MainCategoriesAdapter) topRow.getAdapter()).selectedPosition);
    }

    @Test
    public void homeButtonsCreateGoPremiumAndReload() {
        // Create starts the editor with an empty logoPath.
        home.binding.btnCreate.performClick();
        Intent create = nextStarted();
        assertEquals(CustomizeActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("", create.getStringExtra("logoPath"));
        home.binding.showPremiumScreen.performClick();
        assertEquals(PremiumActivityTwo.class.getName(), nextStarted().getComponent().getClassName());
        // Reload puts a fresh Templates tab in the main screen's container.
        home.binding.btnReload.performClick();
        idle();
        androidx.fragment.app.Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.flFragment);
        assertTrue(shown instanceof HomeFragment && shown != home);
    }

    @Test
    public void searchFiltersTheRowsAndShowsNoMatchAndClearingBringsAllBack() {
        MainCategoryAdapter adapter = home.adapter;
        // `all` is the unfiltered row count. The last row's name is searched in upper case, which
        // shows matching ignores case. Nonsense text gives zero rows and shows the no-match view,
        // and empty text restores all rows.
        int all = adapter.getItemCount();
        String name = ((SubCategories_ModelClass) adapter.initialChildren.get(all - 1)).getSubCategoryName();
        home.binding.searchInput.setText(name.toUpperCase());
        waitFor(() -> adapter.getItemCount() == 1);
        assertEquals(name, ((SubCategories_ModelClass) adapter.subCategories.get(0)).getSubCategoryName());
        assertEquals(View.GONE, home.binding.noMatchFound.getVisibility());
        home.binding.searchInput.setText("zzqx no such template");
        waitFor(() -> adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, home.binding.noMatchFound.getVisibility());
        home.binding.searchInput.setText("");
        waitFor(() -> adapter.getItemCount() == all);
        assertEquals(View.GONE, home.binding.noMatchFound.getVisibility());
    }

    @Test
    public void aFreeItemOpensTheEditorOrTheSaveScreen() {
        CategoriesDetail_ModelClass item = item(0);
        // Tapping a free item opens its dialog. Edit passes the item's assets URL as logoPath.
        thumbnail(0).performClick();
        idle();
        latestDialog().findViewById(R.id.btnEdit).performClick();
        Intent edit = nextStarted();
        assertEquals(CustomizeActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(item.getAssetsUrl(), edit.getStringExtra("logoPath"));

        thumbnail(0).performClick();
        idle();
        latestDialog().findViewById(R.id.btnSave).performClick();
        Intent save = nextStarted();
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        assertEquals(item.getAssetsUrl(), save.getStringExtra("logoPath"));
        // The extra defaults to true here, so reading false proves the screen put false in the
        // intent.
        assertEquals(false, save.getBooleanExtra("isEdited", true));
    }

    @Test
    public void aLockedItemOffersBuyProAndARewardedUnlock() {
        // In this catalogue item 3 is locked and item 2 is free, as their pro badges show.
        assertEquals(View.VISIBLE, thumbnail(3).findViewById(R.id.tvIconPro).getVisibility());
        assertEquals(View.GONE, thumbnail(2).findViewById(R.id.tvIconPro).getVisibility());
        thumbnail(3).performClick();
        idle();
        Dialog locked = latestDialog();
        assertNotNull(locked.findViewById(R.id.btnBuyPro));
        locked.findViewById(R.id.btnBuyPro).performClick();
        assertEquals(PremiumActivityTwo.class.getName(), nextStarted().getComponent().getClassName());

        thumbnail(3).performClick();
        idle();
        // After Watch Ad, the rewarded flow ends with the free item's dialog, and its Edit button
        // opens the item's assets URL.
        latestDialog().findViewById(R.id.btnWatchAd).performClick();
        // The stand-in rewarded ad plays to the end; the item then opens like a free one.
        waitFor(() -> latestDialog().findViewById(R.id.btnEdit) != null);
        latestDialog().findViewById(R.id.btnEdit).performClick();
        assertEquals(item(3).getAssetsUrl(), nextStarted().getStringExtra("logoPath"));
    }

    @Test
    public void seeMoreOpensSeeAllWithTheRowsItemsAndLocks() {
        // After idling 2 s so a delayed start can fire, See All is built by hand from the captured
        // intent, since Robolectric records started activities without launching them.
        row(0).itemView.findViewById(R.id.see_more).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent intent = nextStarted();
        assertEquals(SeeAllActivity.class.getName(), intent.getComponent().getClassName());
        SeeAllActivity seeAll = Robolectric.buildActivity(SeeAllActivity.class, intent).setup().get();
        // The loading dialog over the set-up has come and gone.
        assertTrue(latestDialog() instanceof ProgressDialog && !latestDialog().isShowing());
        waitFor(() -> seeAll.binding.recyclerView.getAdapter() != null);
        idle();
        RecyclerView grid = seeAll.binding.recyclerView;
        assertEquals(seeAll.subCategoryItems.size(), grid.getAdapter().getItemCount());
        // Badges in the grid match the home row: item 0 is free and item 3 is locked. Tapping item
        // 3 offers Buy Pro.
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvIconPro).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tvIconPro).getVisibility());
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        assertNotNull(latestDialog().findViewById(R.id.btnBuyPro));
        // The native ad has loaded in place of its shimmer; Back closes the screen.
        assertEquals(View.GONE, seeAll.binding.shimmerLayout.getVisibility());
        seeAll.binding.imgBack.performClick();
        assertTrue(seeAll.isFinishing());
    }

    @Test
    public void aPurchaseDropsTheLocks() {
        View pro = thumbnail(3).findViewById(R.id.tvIconPro);
        assertEquals(View.VISIBLE, pro.getVisibility());
        // The flag is set first, then the purchase broadcast is sent, so that when the strip
        // rebinds it sees the item as owned and hides the badge.
        AdCounter.subscriptionOwned = true;
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("premiumPurchasedBroadcast"));
        idle();
        assertEquals(View.GONE, thumbnail(3).findViewById(R.id.tvIconPro).getVisibility());
    }

    @Test
    public void aThumbnailListListensForPurchasesOnceAndStopsWithTheTab() throws Exception {
        CategoriesDetailAdapter strip = (CategoriesDetailAdapter) ((RecyclerView) row(0).itemView.findViewById(R.id.cat_recyvler_view)).getAdapter();
        // The strip adapter registers its receiver once, and removing the tab unregisters it.
        assertEquals(1, registrations(strip.premiumReceiver));
        activity.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        assertEquals(0, registrations(strip.premiumReceiver));
    }

    @Test
    public void theAddCategoryGridListensForPurchasesOnceAndTheReplacedGridStops() throws Exception {
        AddCategoryActivity screen = Robolectric.buildActivity(AddCategoryActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) screen.binding.topItemRecyclerview;
        waitFor(() -> grid.getAdapter() != null);
        idle();
        SeeAllAdapter first = (SeeAllAdapter) grid.getAdapter();
        // Several items are bound in the grid, yet its adapter's receiver is registered exactly
        // once.
        assertTrue(grid.getChildCount() > 1);
        assertEquals(1, registrations(first.premiumReceiver));
        // Picking another category replaces the grid's adapter. The old receiver is unregistered
        // and the new adapter's receiver is registered once.
        screen.binding.mainRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> grid.getAdapter() != first);
        assertEquals(0, registrations(first.premiumReceiver));
        assertEquals(1, registrations(((SeeAllAdapter) grid.getAdapter()).premiumReceiver));
    }

    // --- helpers ---

    /** How many times the receiver is registered with the local broadcast manager. */
    private int registrations(BroadcastReceiver receiver) throws Exception {
        // Reads the manager's private mReceivers map, which maps each receiver to its list of
        // registrations. A receiver with no entry counts as 0.
        Field field = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        field.setAccessible(true);
        List records = ((Map<BroadcastReceiver, List>) field.get(LocalBroadcastManager.getInstance(activity))).get(receiver);
        return records == null ? 0 : records.size();
    }

    private RecyclerView.ViewHolder row(int position) {
        idle();
        return home.binding.mainRecycler.findViewHolderForAdapterPosition(position);
    }

    private View topItem(int position) {
        idle();
        return home.binding.topRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private View thumbnail(int position) {
        // Scrolls so the holder at that position is laid out, since positions off screen have no
        // holder to return.
        RecyclerView strip = row(0).itemView.findViewById(R.id.cat_recyvler_view);
        strip.scrollToPosition(position);
        idle();
        return strip.findViewHolderForAdapterPosition(position).itemView;
    }

    private CategoriesDetail_ModelClass item(int position) {
        // Reads from the adapter's current subCategories, so after a filter or edit it reflects
        // what is shown.
        SubCategories_ModelClass sub = (SubCategories_ModelClass) home.adapter.subCategories.get(0);
        return (CategoriesDetail_ModelClass) sub.getSubCategoryChildsArray().get(position);
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private Intent nextStarted() {
        // Idles 2 s of looper time so delayed starts fire, then takes the next recorded start.
        // Each call consumes one intent, and the call fails if no activity was started.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** Runs the main looper until a background step (fetch, filter, set-up thread) has landed. */
    private static void waitFor(BooleanSupplier done) {
        MainLooper.waitFor(done, 1000);
    }
}
