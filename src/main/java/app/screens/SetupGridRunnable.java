/*
 * Runs on the Handler's looper after ProjectsFragment posts it, and sets the fragment's grid to
 * two columns with a new SavedItemsAdapter.
 */
package app.screens;

import android.view.View;

public final class SetupGridRunnable implements Runnable {

    /**
     * 0 stores the adapter in the fragment; any other value attaches it and updates the
     * empty-state view.
     */
    public final int action;
    public final ProjectsFragment projectsFragment;


    public SetupGridRunnable(ProjectsFragment projectsFragment, int action) {
        this.action = action;
        this.projectsFragment = projectsFragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:

                projectsFragment.gridView.setNumColumns(2);
                projectsFragment.adapter = new SavedItemsAdapter(projectsFragment);
                projectsFragment.gridView.setAdapter(projectsFragment.adapter);
                break;
            default:

                projectsFragment.gridView.setNumColumns(2);
                projectsFragment.gridView.setAdapter(new SavedItemsAdapter(projectsFragment));
                int size = projectsFragment.savedItems.size();
                // For example, zero saved items shows noDataLayout, and one or more hides it with
                // GONE.
                projectsFragment.noDataLayout.setVisibility(size > 0 ? View.GONE : View.VISIBLE);

                break;
        }
    }
}
