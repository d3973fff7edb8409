/*
 * The module request of a ClientPackageInfo. Its CREATOR reads it from its own SafeParcel object:
 * id (field 1, int) and name (field 2, String); unknown fields are skipped.
 */
package module;

import android.os.Parcelable;

import safeparcel.IntStringCreator;

public final class ModuleRequest {
    public static final Parcelable.Creator<ModuleRequest> CREATOR = new IntStringCreator<>(ModuleRequest::new, ModuleRequest[]::new);

    public final int id;
    public final String name;

    public ModuleRequest(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
