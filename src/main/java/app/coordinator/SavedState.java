package app.coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;


import state.ParcelableState;

/**
 * Saves child view states keyed by view id together with the superclass state.
 */
public final class SavedState extends ParcelableState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(1);
    public SparseArray childStates;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        // Read order must mirror writeToParcel: count, id array, then parcelable array.
        int[] iArr = new int[readInt];
        parcel.readIntArray(iArr);
        Parcelable[] readParcelableArray = parcel.readParcelableArray(classLoader);
        this.childStates = new SparseArray(readInt);
        for (int i = 0; i < readInt; i++) {
            // Ids and parcelables pair by position; both arrays hold readInt entries.
            this.childStates.append(iArr[i], (Parcelable) readParcelableArray[i]);
        }
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
        SparseArray sparseArray = this.childStates;
        // A null childStates is written as count 0, which reads back as an empty SparseArray.
        int size = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] iArr = new int[size];
        Parcelable[] parcelableArr = new Parcelable[size];
        for (int i2 = 0; i2 < size; i2++) {
            iArr[i2] = this.childStates.keyAt(i2);
            parcelableArr[i2] = (Parcelable) this.childStates.valueAt(i2);
        }
        parcel.writeIntArray(iArr);
        parcel.writeParcelableArray(parcelableArr, i);
    }
}
