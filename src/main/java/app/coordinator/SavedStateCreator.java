/*
 * Rebuilds SavedState from a parcel. Both createFromParcel forms make the same type, and the
 * one-argument form passes a null class loader. The id is stored but never read here.
 */
package app.coordinator;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creators picked by id. 1 (the only one used) reads app.coordinator.SavedState. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int id;

    public SavedStateCreator(int id) {
        this.id = id;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new SavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new SavedState(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        // The array is typed SavedState, so it can hold what createFromParcel returns.
        return new SavedState[size];
    }
}
