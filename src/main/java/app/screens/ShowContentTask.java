/*
 * A Runnable that fills one of two activities' views. owner must be a SaveActivity for mode 8 and
 * an AddCategoryActivity for any other mode, or the cast in run throws ClassCastException. Because
 * it touches views, it must be posted to the main thread.
 */
package app.screens;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.AddNewSticker.AddCategoryActivity;

import java.io.File;

import app.category.SeeAllAdapter;
import app.premium.BillingCategoryCallback;

/**
 * Screen tasks run on the main thread. Mode 8: SaveActivity shows the design it was opened with.
 * Mode 10: AddCategoryActivity lists the items CategoryLoadTask loaded.
 */
public final class ShowContentTask implements Runnable {
    public final Object owner;
    public final int mode;

    public ShowContentTask(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 8: {
                SaveActivity activity = (SaveActivity) owner;
                String logoPath = activity.logoPath;
                if (activity.isEdited) {
                    // The editor's design, saved as a file in its cache.
                    activity.loadPreview(logoPath);
                } else {
                    // A template: the copy under filesDir if it was downloaded before, else the
                    // content server.
                    String localPath = activity.getFilesDir().getPath() + "/" + logoPath;
                    // Uses the same layout that ImageUtils.saveBitmap writes to. For a logoPath of
                    // cats/a.png, the local try is filesDir/cats/a.png and the fallback is
                    // base_url followed by cats/a.png, so logoPath must be relative.
                    activity.loadPreview(new File(localPath).exists() ? localPath
                            : activity.getResources().getString(R.string.base_url) + logoPath);
                }
                return;
            }
            // Every mode other than 8 lands here, not just mode 10.
            default: {
                AddCategoryActivity activity = (AddCategoryActivity) owner;
                RecyclerView items = activity.binding.topItemRecyclerview;
                // Three items per row; categoryItems must already hold what was loaded when this
                // runs.
                items.setLayoutManager(new GridLayoutManager(activity, 3));
                items.setAdapter(new SeeAllAdapter(activity, activity.categoryItems, new BillingCategoryCallback(activity, 1)));
                return;
            }
        }
    }
}
