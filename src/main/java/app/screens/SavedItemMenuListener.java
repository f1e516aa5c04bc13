/*
 * Handles the popup menu of one saved design. menu_item1 shares the file through a FileProvider
 * URI in a chooser, and menu_item2 deletes it and replaces the projects screen with a new
 * ProjectsFragment. Both actions read the path from the fragment's savedItems at the stored index,
 * so the list must still hold that item.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.SavedItemsModel;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import java.io.File;

/**
 * Menu handler for one saved item. The index field holds that item's index in savedItems.
 */
public final class SavedItemMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final int index;
    public final ProjectsFragment projectsFragment;


    public SavedItemMenuListener(ProjectsFragment projectsFragment, int index) {
        this.index = index;
        this.projectsFragment = projectsFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        int index = this.index;
        ProjectsFragment projectsFragment = this.projectsFragment;
        switch (itemId) {

            case R.id.menu_item1:

                File file = new File(((SavedItemsModel) projectsFragment.savedItems.get(index)).getSavedImageUrl());
                FragmentActivity activity = projectsFragment.requireActivity();
                try {
                    // The authority is the package name plus ".provider". getUriForFile throws
                    // IllegalArgumentException for a file outside the provider's configured paths,
                    // which ends in the catch below.
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                    if (uri != null) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name) + " App");
                        // Read permission lets the receiving app open the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The MIME type comes from the content resolver; for example, a .png file
                        // resolves to image/png.
                        intent.setDataAndType(uri, activity.getContentResolver().getType(uri));
                        intent.putExtra("android.intent.extra.TEXT", "Let me recommend you this application https://play.google.com/store/apps/details?id=" + projectsFragment.requireActivity().getPackageName());
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        activity.startActivity(Intent.createChooser(intent, "Choose an app"));
                    }
                } catch (Exception unused) {
                    Toast.makeText(activity, "cannot be share", Toast.LENGTH_LONG).show();
                }
                return true;
            case R.id.menu_item2:

                File savedFile = new File(((SavedItemsModel) projectsFragment.savedItems.get(index)).getSavedImageUrl());
                // When the file is already gone, the list is left as is, but the screen is still
                // reloaded below.
                if (savedFile.exists()) {
                    // The entry is removed and the grid refreshed before the file is deleted, so
                    // the grid no longer shows it.
                    projectsFragment.savedItems.remove(index);
                    projectsFragment.adapter.notifyDataSetChanged();
                    savedFile.delete();
                    Toast.makeText(projectsFragment.host, "Saved template deleted", Toast.LENGTH_SHORT).show();
                }
                ProjectsFragment reloadedFragment = new ProjectsFragment();
                // This is the manager the fragment is attached to; the getClass call below makes a
                // null manager throw NullPointerException.
                FragmentManager fragmentManager = projectsFragment.getFragmentManager();
                fragmentManager.getClass();
                // Reload the projects screen in the fragment container and record it on the back stack
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.flFragment, reloadedFragment, null);
                transaction.addToBackStack(null);
                transaction.commit();
                return true;
            default:
                // Returning false reports the menu item as not handled here.
                return false;
        }
    }
}
