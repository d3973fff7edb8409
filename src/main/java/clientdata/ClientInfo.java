/*
 * The client of a ClientPackageInfo. Its CREATOR reads it from its own SafeParcel object: uid
 * (field 1, int) and packageName (field 2, String); unknown fields are skipped.
 */
package clientdata;

import android.os.Parcelable;

import safeparcel.IntStringCreator;

public final class ClientInfo {
    public static final Parcelable.Creator<ClientInfo> CREATOR = new IntStringCreator<>(ClientInfo::new, ClientInfo[]::new);

    public final int uid;
    public final String packageName;

    public ClientInfo(int uid, String packageName) {
        this.uid = uid;
        this.packageName = packageName;
    }
}
