/*
 * Argument checks for parameters that must not be null, handed on to Kotlin's own check so the
 * failure is the same NullPointerException that Kotlin callers raise.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class ArgChecks {
    private ArgChecks() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
