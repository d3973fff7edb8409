/*
 * The six location settings flags decoded by MultiTypeCreator type 13, in field order: U and V
 * (location usable: GPS and network), then W, X, Y and Z.
 */
package locationmodel;

import android.os.Parcelable;

import app.location.parcel.MultiTypeCreator;

public final class LocationSettingsStates {
    public static final Parcelable.Creator CREATOR = new MultiTypeCreator(13);

    public final boolean U;
    public final boolean V;
    public final boolean W;
    public final boolean X;
    public final boolean Y;
    public final boolean Z;

    public LocationSettingsStates(boolean u, boolean v, boolean w, boolean x, boolean y, boolean z) {
        U = u;
        V = v;
        W = w;
        X = x;
        Y = y;
        Z = z;
    }
}
