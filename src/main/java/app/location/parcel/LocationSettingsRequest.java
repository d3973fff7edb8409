/*
 * A location settings check decoded by MultiTypeCreator type 1: the location request to check,
 * the activity events attached to it, four option flags and a timeout in milliseconds.
 */
package app.location.parcel;

import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

import module.ActivityEvent;

public final class LocationSettingsRequest {
    public static final Parcelable.Creator CREATOR = new MultiTypeCreator(1);

    public final LocationRequest locationRequest;
    public final List<ActivityEvent> events;
    public final boolean alwaysShow;
    public final boolean needBle;
    public final boolean strict;
    public final boolean bypass;
    public final long timeout;

    public LocationSettingsRequest(LocationRequest locationRequest, List<ActivityEvent> events, boolean alwaysShow,
                                   boolean needBle, boolean strict, boolean bypass, long timeout) {
        this.locationRequest = locationRequest;
        this.events = events;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
        this.strict = strict;
        this.bypass = bypass;
        this.timeout = timeout;
    }
}
