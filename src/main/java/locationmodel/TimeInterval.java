/*
 * A time interval decoded by MultiTypeCreator type 14: its kind, its state and its start and end
 * times (-1 when unset).
 */
package locationmodel;

import android.os.Parcelable;

import app.location.parcel.MultiTypeCreator;

public final class TimeInterval {
    public static final Parcelable.Creator CREATOR = new MultiTypeCreator(14);

    public final int kind;
    public final int state;
    public final long start;
    public final long end;

    public TimeInterval(int kind, int state, long start, long end) {
        this.kind = kind;
        this.state = state;
        this.start = start;
        this.end = end;
    }
}
