/*
 * Settings of a calling module decoded by MultiTypeCreator type 3: a version, its name, package and
 * tag, the client events it reported and the settings of the module it runs inside (may be null).
 */
package app.location.parcel;

import android.os.Parcelable;

import java.util.List;

import clientdata.ClientEvent;

public final class ModuleSettings {
    public static final Parcelable.Creator CREATOR = new MultiTypeCreator(3);

    public final int version;
    public final String name;
    public final String packageName;
    public final String tag;
    public final List<ClientEvent> events;
    public final ModuleSettings parent;

    public ModuleSettings(int version, String name, String packageName, String tag, List<ClientEvent> events,
                          ModuleSettings parent) {
        this.version = version;
        this.name = name;
        this.packageName = packageName;
        this.tag = tag;
        this.events = events;
        this.parent = parent;
    }
}
