/*
 * Stand-in for Google Play services' LocationResult (not served): the locations of one update.
 * DEFAULT_LOCATIONS is the empty list used when a parcel carries none.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public final class LocationResult {
    public static final List<Location> DEFAULT_LOCATIONS = Collections.emptyList();

    public final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }
}
