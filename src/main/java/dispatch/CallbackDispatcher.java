/*
 * One object serves both as a bottom-navigation listener and as a Tasks success listener. target
 * is cast to whatever type the called method needs: MainActivity for navigation, ResultCallback
 * for success. A dispatcher must therefore be built with a target of the matching type, or the
 * cast throws ClassCastException on the first callback.
 */
package dispatch;

import android.view.MenuItem;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.purchase.ResultCallback;

/**
 * Two of the main screen's callbacks in one class. Mode 1: the bottom bar of a MainActivity
 * switches between the templates and the projects tab. Mode 2: the update check's result is handed
 * on to a ResultCallback.
 */
public final class CallbackDispatcher
    implements BottomNavigationView.OnNavigationItemSelectedListener, OnSuccessListener<Object>
{
    public final Object target;
    public final int mode;

    public CallbackDispatcher(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The cast happens on every selection, so a target of the wrong type fails here rather
        // than at construction.
        MainActivity activity = (MainActivity) this.target;
        // The templates item switches to the templates fragment with index 1 and projects to the
        // projects fragment with index 2; any other id changes nothing.
        if (item.getItemId() == R.id.menu_templates) {
            activity.switchFragment(activity.getTemplatesFragment(), 1);
        } else if (item.getItemId() == R.id.menu_projects) {
            activity.switchFragment(activity.getProjectsFragment(), 2);
        }
        // Returning true tells BottomNavigationView to show the item as selected, even for ids
        // that matched neither branch.
        return true;
    }

    /**
     * The task's result is passed on unchanged, and null included.
     */
    @Override
    public final void onSuccess(Object result) {
        ((ResultCallback) this.target).invoke(result);
    }
}
