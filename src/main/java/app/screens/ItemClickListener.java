/*
 * Handles a tap that either opens a saved project or moves the date picker to a chosen year. For a
 * saved item it reads a remote-config flag from the projects fragment's preferences. It then
 * either hands an ActionHandler to the shared InterstitialManager or starts PreviewStickerActivity
 * with the item's file path. For a year cell it builds a month in the tapped year, keeps the month
 * of year now shown, clamps it to the picker's constraints, sets it as current and calls
 * setSelector(1).
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import app.ads.InterstitialManager;
import app.callbacks.ActionHandler;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.PreviewStickerActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.SavedItemsModel;
import com.google.android.material.datepicker.CalendarControl;
import com.google.android.material.datepicker.CalendarMonth;
import com.google.android.material.datepicker.MonthRange;
import com.google.android.material.datepicker.YearGrid;

import java.util.Calendar;

/**
 * Click handler for two unrelated uses. Action 0 expects a SavedItemsAdapter in the object and any
 * other action expects a YearGrid. A mismatched pair throws ClassCastException.
 */
public final class ItemClickListener implements View.OnClickListener {

    /**
     * 0 selects the saved-item branch; any other value selects the year branch.
     */
    public final int action;
    public final Object owner;

    /**
     * This is the adapter position for a saved item, or the year for the year grid, since it is
     * passed to CalendarMonth.of as the year.
     */
    public final int position;


    public ItemClickListener(int position, int action, Object owner) {
        this.action = action;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int position = this.position;
        switch (action) {


            case 0:

                SavedItemsAdapter adapter = (SavedItemsAdapter) owner;
                // Boolean.TRUE is passed to getBoolean along with the saved-projects key.
                boolean showAd = adapter.fragment.helper.getBoolean("remoteConfig_savedProjectsInterstitialAd", Boolean.TRUE);
                ProjectsFragment projectsFragment = adapter.fragment;
                // The preview opens directly only when getBoolean returned false. Otherwise ActionHandler
                // with tag 5 is handed to the ad manager.
                if (showAd) {
                    if (InterstitialManager.instance == null) {
                        // The manager is created on first use and kept in a static field that
                        // every caller shares.
                        InterstitialManager.instance = new InterstitialManager();
                    }
                    InterstitialManager.instance.showAdWithDelay(projectsFragment.requireActivity(), new ActionHandler(this, 5));
                } else {
                    Intent intent = new Intent(projectsFragment.host, PreviewStickerActivity.class);
                    // position indexes savedItems directly, so the list must still hold the item
                    // that was bound to this cell.
                    intent.putExtra("ImgUrl", ((SavedItemsModel) projectsFragment.savedItems.get(position)).getSavedImageUrl());
                    projectsFragment.host.startActivity(intent);
                }

                break;


            default:
                YearGrid yearAdapter = (YearGrid) owner;
                // Only the year changes; the month of year is copied from the month the picker
                // currently shows.
                CalendarMonth month = CalendarMonth.of(position, yearAdapter.calendar.currentMonth.monthOfYear);
                CalendarControl calendarView = yearAdapter.calendar;
                MonthRange constraints = calendarView.constraints;
                CalendarMonth start = constraints.start;
                Calendar startCalendar = start.firstDay;
                Calendar monthCalendar = month.firstDay;
                // Keep the chosen month within the allowed range
                if (monthCalendar.compareTo(startCalendar) < 0) {
                    month = start;
                } else {
                    CalendarMonth end = constraints.end;
                    // Bounds are compared by each month's first day, so the bound months
                    // themselves and any month between them pass unchanged.
                    if (monthCalendar.compareTo(end.firstDay) > 0) {
                        month = end;
                    }
                }
                calendarView.setCurrentMonth(month);
                calendarView.setSelector(1);
                break;
        }
    }
}
