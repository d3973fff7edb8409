/*
 * A plain int value decoded by MultiTypeCreator type 6, with the parcel it was read from.
 */
package wrapper;

import android.os.Parcel;

public final class ParcelableWrapper {
    public final Parcel source;
    public int value;

    public ParcelableWrapper(Parcel source) {
        this.source = source;
    }
}
