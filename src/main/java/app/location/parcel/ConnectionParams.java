/*
 * Connection parameters decoded by MultiTypeCreator type 0: a version, the listener and callback
 * binders, the pending intent to fire and a caller tag.
 */
package app.location.parcel;

import android.app.PendingIntent;
import android.os.IBinder;

public final class ConnectionParams {
    public final int version;
    public final IBinder listener;
    public final IBinder callback;
    public final PendingIntent pendingIntent;
    public final String tag;

    public ConnectionParams(int version, IBinder listener, IBinder callback, PendingIntent pendingIntent, String tag) {
        this.version = version;
        this.listener = listener;
        this.callback = callback;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }
}
