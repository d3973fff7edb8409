/*
 * Constants of the location listener binder interface.
 */
package listener;

import android.os.IBinder;

public final class ListenerConstants {
    public static final int TRANSACTION_CODE = IBinder.FIRST_CALL_TRANSACTION;

    private ListenerConstants() {
    }
}
