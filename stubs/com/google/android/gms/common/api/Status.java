/*
 * Stand-in for Google Play services' Status (not served): the status code of a finished call.
 * Its CREATOR reads it from a SafeParcel object (field 1, int); other fields are skipped.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import static safeparcel.SafeParcelReader.ensureAtEnd;
import static safeparcel.SafeParcelReader.readInt;
import static safeparcel.SafeParcelReader.skipUnknownField;
import static safeparcel.SafeParcelReader.validateObjectHeader;

public final class Status {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            int end = validateObjectHeader(parcel);
            int statusCode = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 1) {
                    statusCode = readInt(parcel, header);
                } else {
                    skipUnknownField(parcel, header);
                }
            }
            ensureAtEnd(parcel, end);
            return new Status(statusCode);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }
}
