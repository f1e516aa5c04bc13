/*
 * Callback for a labelled item; it is told when the given entity changes.
 */
package app.listeners;

import entities.Entity;

public interface ItemCallback {
    String getLabel();

    void onItemChanged(Entity entity);
}
