/*
 * Stand-in for a CameraX closeable (obfuscated library type): close logs that it was closed.
 */
package z;

import android.util.Log;

public class X_2 {
    public void close() {
        Log.d("z.X_2", "closed " + this);
    }
}
