/*
 * An intent with its version and request code, decoded by MultiTypeCreator type 15.
 */
package client;

import android.content.Intent;

public final class IntentEnvelope {
    public final int version;
    public final int code;
    public final Intent intent;

    public IntentEnvelope(int version, int code, Intent intent) {
        this.version = version;
        this.code = code;
        this.intent = intent;
    }
}
