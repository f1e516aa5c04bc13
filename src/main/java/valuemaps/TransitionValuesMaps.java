/*
 * Groups four lookup tables for one scene: the captured values keyed by view, and the views keyed
 * by view id, by list item id and by transition name. All four are final and start empty.
 */
package valuemaps;

import android.util.SparseArray;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import app.transition.TransitionValues;

/** A transition's captured values of one scene, by view, and its views by id, item id and transition name. */
public final class TransitionValuesMaps {
    public final ArrayMap<View, TransitionValues> viewValues = new ArrayMap<>();
    public final SparseArray<View> idValues = new SparseArray<>();
    public final LongSparseArray<View> itemIdValues = new LongSparseArray<>();
    public final ArrayMap<String, View> nameValues = new ArrayMap<>();
}
