/*
 * The binder interface of a location listener; DESCRIPTOR is the name its binder is attached
 * under, by which MultiTypeCreator finds a local listener.
 */
package listener;

import android.os.IInterface;

public interface ListenerInterface extends IInterface {
    String DESCRIPTOR = "listener.ListenerInterface";
}
