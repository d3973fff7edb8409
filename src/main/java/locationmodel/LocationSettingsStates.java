/*
 * The six location settings flags decoded by MultiTypeCreator type 13, in field order: whether
 * GPS, network location and BLE are usable, then whether each is present.
 */
package locationmodel;

import android.os.Parcelable;

import app.location.parcel.MultiTypeCreator;

public final class LocationSettingsStates {
    public static final Parcelable.Creator CREATOR = new MultiTypeCreator(13);

    public final boolean gpsUsable;
    public final boolean networkLocationUsable;
    public final boolean bleUsable;
    public final boolean gpsPresent;
    public final boolean networkLocationPresent;
    public final boolean blePresent;

    public LocationSettingsStates(boolean gpsUsable, boolean networkLocationUsable, boolean bleUsable,
                                  boolean gpsPresent, boolean networkLocationPresent, boolean blePresent) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
        this.bleUsable = bleUsable;
        this.gpsPresent = gpsPresent;
        this.networkLocationPresent = networkLocationPresent;
        this.blePresent = blePresent;
    }
}
