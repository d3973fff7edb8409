/*
 * The answer to a location settings check, decoded by MultiTypeCreator type 12: the call's
 * status and the location settings states.
 */
package locationmodel;

import com.google.android.gms.common.api.Status;

public final class LocationSettingsResult {
    public final Status status;
    public final LocationSettingsStates locationSettingsStates;

    public LocationSettingsResult(Status status, LocationSettingsStates locationSettingsStates) {
        this.status = status;
        this.locationSettingsStates = locationSettingsStates;
    }
}
