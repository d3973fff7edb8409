/*
 * Stand-in for CameraX's obfuscated Logger: a writes a warning to the log.
 */
package d3;

import android.util.Log;

public final class w6 {
    public static void a(String tag, String message) {
        Log.w(tag, message);
    }
}
