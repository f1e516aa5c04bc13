/*
 * Saved instance state that carries each child's Parcelable state, keyed by view id, on top of the
 * parent's super state. writeToParcel writes the super state, the count, the ids and the states,
 * in that order. The parcel constructor reads the count, ids and states back in the same order
 * into a SparseArray after its superclass constructor runs.
 */
package app.coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;


import state.ParcelableState;

public final class SavedState extends ParcelableState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(1);
    public SparseArray childStates;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The count written by writeToParcel sizes both arrays, so a count of 0 yields an empty
        // map.
        int count = parcel.readInt();
        int[] ids = new int[count];
        parcel.readIntArray(ids);
        Parcelable[] states = parcel.readParcelableArray(classLoader);
        this.childStates = new SparseArray(count);
        for (int i = 0; i < count; i++) {
            // Ids and parcelables pair by position; both arrays hold count entries.
            this.childStates.append(ids[i], (Parcelable) states[i]);
        }
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
        SparseArray saved = this.childStates;
        // A null map is written as count 0 with two empty arrays, so it reads back as an empty
        // SparseArray, not null.
        int size = saved != null ? saved.size() : 0;
        parcel.writeInt(size);
        int[] ids = new int[size];
        Parcelable[] states = new Parcelable[size];
        for (int index = 0; index < size; index++) {
            ids[index] = this.childStates.keyAt(index);
            states[index] = (Parcelable) this.childStates.valueAt(index);
        }
        parcel.writeIntArray(ids);
        parcel.writeParcelableArray(states, flags);
    }
}
