package app.screens;

import android.content.Intent;
import android.view.View;

import app.ads.InterstitialManager;
import app.callbacks.ActionHandler;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.PreviewStickerActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.SavedItemsModel;
import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.l_2;
import com.google.android.material.datepicker.o_2;
import com.google.android.material.datepicker.x_2;

import java.util.Calendar;

/**
 * Click handler for two unrelated uses. Action 0 expects a SavedItemsAdapter in the object and any
 * other action expects an x_2. A mismatched pair throws ClassCastException.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int action;
    public final Object savedItemsAdapter;

    public final int position;


    public ItemClickListener(int position, int action, Object obj) {
        this.action = action;
        this.savedItemsAdapter = obj;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int position = this.position;
        Object obj = this.savedItemsAdapter;
        switch (action) {


            case 0:

                SavedItemsAdapter adapter = (SavedItemsAdapter) obj;
                // Boolean.TRUE is passed to p along with the saved-projects key.
                boolean showAd = adapter.fragment.helper.p("remoteConfig_savedProjectsInterstitialAd", Boolean.TRUE);
                ProjectsFragment projectsFragment = adapter.fragment;
                // The preview opens directly only when p returned false. Otherwise ActionHandler
                // with tag 5 is handed to the ad manager.
                if (showAd) {
                    if (InterstitialManager.instance == null) {
                        InterstitialManager.instance = new InterstitialManager();
                    }
                    InterstitialManager.instance.showAdWithDelay(projectsFragment.requireActivity(), new ActionHandler(this, 5));
                } else {
                    Intent intent = new Intent(projectsFragment.host, PreviewStickerActivity.class);
                    intent.putExtra("ImgUrl", ((SavedItemsModel) projectsFragment.savedItems.get(position)).getSavedImageUrl());
                    projectsFragment.host.startActivity(intent);
                }

                break;


            default:
                x_2 yearAdapter = (x_2) obj;
                o_2 month = o_2.a(position, yearAdapter.c.r.p);
                l_2 calendarView = yearAdapter.c;
                c_2 constraints = calendarView.q;
                o_2 start = constraints.o;
                // Calendar.compareTo compares instants. A month before start becomes start, a
                // month after end becomes end, and in-range months pass unchanged.
                Calendar startCalendar = start.o;
                Calendar monthCalendar = month.o;
                // Keep the chosen month within the allowed range
                if (monthCalendar.compareTo(startCalendar) < 0) {
                    month = start;
                } else {
                    o_2 end = constraints.p;
                    if (monthCalendar.compareTo(end.o) > 0) {
                        month = end;
                    }
                }
                calendarView.h(month);
                calendarView.i(1);
                break;
        }
    }
}
