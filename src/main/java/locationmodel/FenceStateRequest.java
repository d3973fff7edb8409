/*
 * A fence state request decoded by MultiTypeCreator type 7: the interval in milliseconds, a
 * priority, whether it is enabled and the settings of the calling module.
 */
package locationmodel;

import app.location.parcel.ModuleSettings;

public final class FenceStateRequest {
    public final long interval;
    public final int priority;
    public final boolean enabled;
    public final ModuleSettings moduleSettings;

    public FenceStateRequest(long interval, int priority, boolean enabled, ModuleSettings moduleSettings) {
        this.interval = interval;
        this.priority = priority;
        this.enabled = enabled;
        this.moduleSettings = moduleSettings;
    }
}
