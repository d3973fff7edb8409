/*
 * Stand-in for Google Play services' LocationAvailability (not served): the availability status,
 * the cell and wifi statuses, the time of the check in elapsed realtime nanoseconds and the time
 * intervals it covers, as decoded by MultiTypeCreator type 8.
 */
package com.google.android.gms.location;

import locationmodel.TimeInterval;

public final class LocationAvailability {
    public final int status;
    public final int cellStatus;
    public final int wifiStatus;
    public final long elapsedRealtimeNs;
    public final TimeInterval[] intervals;

    public LocationAvailability(int status, int cellStatus, int wifiStatus, long elapsedRealtimeNs,
                                TimeInterval[] intervals) {
        this.status = status;
        this.cellStatus = cellStatus;
        this.wifiStatus = wifiStatus;
        this.elapsedRealtimeNs = elapsedRealtimeNs;
        this.intervals = intervals;
    }
}
