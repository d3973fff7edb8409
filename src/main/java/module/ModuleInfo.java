/*
 * The module a ClientRequestInfo comes from. Its CREATOR reads it from its own SafeParcel object:
 * version (field 1, int) and name (field 2, String); unknown fields are skipped.
 */
package module;

import android.os.Parcelable;

import safeparcel.IntStringCreator;

public final class ModuleInfo {
    public static final Parcelable.Creator<ModuleInfo> CREATOR = new IntStringCreator<>(ModuleInfo::new, ModuleInfo[]::new);

    public final int version;
    public final String name;

    public ModuleInfo(int version, String name) {
        this.version = version;
        this.name = name;
    }
}
