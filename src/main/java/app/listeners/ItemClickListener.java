/*
 * Passes the picked position together with that category's detail list.
 */
package app.listeners;

import java.util.List;

/** Told which mockup category was picked on the save screen. */
public interface ItemClickListener {
    void showSubCategories(int index, List catDetails);
}
