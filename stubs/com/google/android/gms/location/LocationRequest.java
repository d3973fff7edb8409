/*
 * Stand-in for Google Play services' LocationRequest (not served): the request settings that
 * MultiTypeCreator type 9 decodes (its CREATOR), kept as given.
 */
package com.google.android.gms.location;

import android.os.Parcelable;
import android.os.WorkSource;

import app.location.parcel.ModuleSettings;
import app.location.parcel.MultiTypeCreator;

/**
 * Fifteen settings sit in public final fields, each copied unchanged from the constructor argument
 * of the same name, whereas Play services' LocationRequest keeps its fields private behind
 * getters.
 */
public final class LocationRequest {
    public static final Parcelable.Creator CREATOR = new MultiTypeCreator(9);

    public final int priority;
    public final long expiration;
    public final long minUpdateInterval;
    public final long numUpdates;
    public final long timeout;
    public final long fastestInterval;
    public final int maxUpdates;
    public final float smallestDisplacement;
    public final boolean updatePaused;
    public final long maxUpdateAge;
    public final int granularity;
    public final int updateIntervalCount;
    public final boolean bypass;
    public final WorkSource workSource;
    public final ModuleSettings moduleSettings;

    public LocationRequest(int priority, long expiration, long minUpdateInterval, long numUpdates, long timeout,
                           long fastestInterval, int maxUpdates, float smallestDisplacement, boolean updatePaused,
                           long maxUpdateAge, int granularity, int updateIntervalCount, boolean bypass,
                           WorkSource workSource, ModuleSettings moduleSettings) {
        this.priority = priority;
        this.expiration = expiration;
        this.minUpdateInterval = minUpdateInterval;
        this.numUpdates = numUpdates;
        this.timeout = timeout;
        this.fastestInterval = fastestInterval;
        this.maxUpdates = maxUpdates;
        this.smallestDisplacement = smallestDisplacement;
        this.updatePaused = updatePaused;
        this.maxUpdateAge = maxUpdateAge;
        this.granularity = granularity;
        this.updateIntervalCount = updateIntervalCount;
        this.bypass = bypass;
        this.workSource = workSource;
        this.moduleSettings = moduleSettings;
    }
}
