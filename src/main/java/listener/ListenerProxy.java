/*
 * Stands for a location listener that lives in another process: it keeps the remote binder.
 */
package listener;

import android.os.IBinder;

public final class ListenerProxy implements ListenerInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
