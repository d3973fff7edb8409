/*
 * The status of a finished location call, decoded by MultiTypeCreator type 4.
 */
package app.location.parcel;

import com.google.android.gms.common.api.Status;

public final class ResultStatus {
    public final Status status;

    public ResultStatus(Status status) {
        this.status = status;
    }
}
