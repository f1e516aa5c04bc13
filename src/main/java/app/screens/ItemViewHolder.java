/*
 * Caches the thumbnail and options-button views of one grid cell so getView can reuse them without
 * searching again.
 */
package app.screens;

import android.widget.ImageView;

public final class ItemViewHolder {
    public ImageView image;
    public ImageView optionsButton;
}
