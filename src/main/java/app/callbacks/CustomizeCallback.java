/*
 * Holds a customize screen and a kind for color selection; it overrides no listener method.
 */
package app.callbacks;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;

import selection.ColorSelectionListener;

public final class CustomizeCallback implements ColorSelectionListener {

    public final int kind;

    public final CustomizeActivity activity;

    public CustomizeCallback(CustomizeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
