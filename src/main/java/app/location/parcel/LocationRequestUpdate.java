/*
 * A location request update decoded by MultiTypeCreator type 2: the operation, the settings
 * request it carries, the listener, callback and fused binders, a pending intent and a tag.
 */
package app.location.parcel;

import android.app.PendingIntent;
import android.os.IBinder;

public final class LocationRequestUpdate {
    public final int operation;
    public final LocationSettingsRequest request;
    public final IBinder listener;
    public final IBinder callback;
    public final PendingIntent pendingIntent;
    public final IBinder fusedCallback;
    public final String tag;

    public LocationRequestUpdate(int operation, LocationSettingsRequest request, IBinder listener, IBinder callback,
                                 PendingIntent pendingIntent, IBinder fusedCallback, String tag) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.callback = callback;
        this.pendingIntent = pendingIntent;
        this.fusedCallback = fusedCallback;
        this.tag = tag;
    }
}
