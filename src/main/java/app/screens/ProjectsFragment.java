/*
 * Shows saved designs from the "Saved Designs" folder under the public Downloads directory in a
 * two-column grid. loadSavedItems adds one model per file name to savedItems, newest first.
 * onViewCreated and onResume each load the list and then post a SetupGridRunnable, which builds a
 * SavedItemsAdapter over that same list. The root view and AppPreferences are created once and
 * reused when the fragment's view is created again.
 */
package app.screens;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import app.state.AppPreferences;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import base.BaseActivity;
import views.ViewColors;

import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.SavedItemsModel;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ProjectsFragment extends Fragment {
    /**
     * SavedItemsAdapter, ItemClickListener and SavedItemMenuListener all read this list by grid
     * position, so its order must match the grid.
     */
    public final ArrayList savedItems = new ArrayList<>();
    public SavedItemsAdapter adapter;
    public AppPreferences helper;
    public BaseActivity host;
    public GridView gridView;
    public ConstraintLayout noDataLayout;
    public View rootView;

    public final void loadSavedItems() {
        // For example, a file "a.png" gives "<Downloads>/Saved Designs/a.png".
        String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + "/Saved Designs";
        File folder = new File(folderPath);
        // A missing folder leaves the list unchanged.
        if (folder.exists()) {
            File absoluteFolder = folder.getAbsoluteFile();
            if (absoluteFolder.exists()) {
                String[] fileNames = absoluteFolder.list();
                // list() returns null when the path cannot be listed as a directory; an empty
                // folder adds nothing.
                if (fileNames != null && fileNames.length > 0) {
                    // list() keeps no order; the names are the save times (yyyyMMdd_HHmmss).
                    Arrays.sort(fileNames);
                    for (String fileName : fileNames) {
                        this.savedItems.add(new SavedItemsModel(ViewColors.concat(folderPath, "/", fileName)));
                    }
                    // Newest files first
                    Collections.reverse(this.savedItems);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the hosting activity is not a BaseActivity.
        this.host = (BaseActivity) getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A rootView kept from earlier is returned as is, so its layout and the helper are not
        // rebuilt.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_projects, container, false);
            this.helper = new AppPreferences(requireActivity());
        }
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing first avoids duplicates, because onViewCreated has already loaded the list once
        // before the first onResume.
        this.savedItems.clear();
        loadSavedItems();
        // Action 1 also attaches a new adapter and shows or hides the empty-state layout from the
        // freshly loaded list.
        new Handler().post(new SetupGridRunnable(this, 1));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadSavedItems();
        this.gridView = (GridView) view.findViewById(R.id.gvContents_user);
        this.noDataLayout = (ConstraintLayout) view.findViewById(R.id.layoutNoDataFound);
        // Action 0 stores the adapter in the adapter field, which SavedItemMenuListener notifies
        // after a delete.
        new Handler().post(new SetupGridRunnable(this, 0));
    }
}
