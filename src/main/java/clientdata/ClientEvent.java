/*
 * A client event reported in ModuleSettings. Its CREATOR reads it from its own SafeParcel object:
 * code (field 1, int) and name (field 2, String); unknown fields are skipped.
 */
package clientdata;

import android.os.Parcelable;

import safeparcel.IntStringCreator;

public final class ClientEvent {
    public static final Parcelable.Creator<ClientEvent> CREATOR = new IntStringCreator<>(ClientEvent::new, ClientEvent[]::new);

    public final int code;
    public final String name;

    public ClientEvent(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
