/*
 * An activity event attached to a LocationSettingsRequest. Its CREATOR reads it from its own
 * SafeParcel object: type (field 1, int) and tag (field 2, String); unknown fields are skipped.
 */
package module;

import android.os.Parcelable;

import safeparcel.IntStringCreator;

public final class ActivityEvent {
    public static final Parcelable.Creator<ActivityEvent> CREATOR = new IntStringCreator<>(ActivityEvent::new, ActivityEvent[]::new);

    public final int type;
    public final String tag;

    public ActivityEvent(int type, String tag) {
        this.type = type;
        this.tag = tag;
    }
}
