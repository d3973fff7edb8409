/*
 * Stand-in for a closeable resource (obfuscated library type): close logs that it was closed.
 */
package g4;

import android.util.Log;

public class a_2 {
    public void close() {
        Log.d("g4.a_2", "closed " + this);
    }
}
