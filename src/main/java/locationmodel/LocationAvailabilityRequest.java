/*
 * A location availability check decoded by MultiTypeCreator type 11: the location requests to
 * check and two option flags.
 */
package locationmodel;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class LocationAvailabilityRequest {
    public final List<LocationRequest> requests;
    public final boolean alwaysShow;
    public final boolean needBle;

    public LocationAvailabilityRequest(List<LocationRequest> requests, boolean alwaysShow, boolean needBle) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }
}
