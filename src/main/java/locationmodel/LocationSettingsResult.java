/*
 * The answer to a location settings check, decoded by MultiTypeCreator type 12: the call's
 * status in U and the location settings states in V.
 */
package locationmodel;

import com.google.android.gms.common.api.Status;

public final class LocationSettingsResult {
    public final Status U;
    public final LocationSettingsStates V;

    public LocationSettingsResult(Status status, LocationSettingsStates states) {
        this.U = status;
        this.V = states;
    }
}
