/*
 * Base for saved view states: it keeps the parent class's Parcelable state and reports no special
 * contents. Subclasses still have to implement writeToParcel and provide their own CREATOR.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

/** A view's saved state that carries its superclass's saved state along. */
public abstract class ParcelableState implements Parcelable {
    public final Parcelable superState;

    protected ParcelableState(Parcelable superState) {
        this.superState = superState;
    }

    /** Reads the superclass's state, which writeToParcel writes first. */
    protected ParcelableState(Parcel source, ClassLoader loader) {
        this.superState = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }
}
