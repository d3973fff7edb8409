/*
 * Holds the location listener decoded by MultiTypeCreator type 5: the local listener object when
 * the binder lives in this process, else a ListenerProxy around the remote binder (null when no
 * binder was sent).
 */
package listener;

public final class ListenerHolder {
    public ListenerInterface listener;
}
