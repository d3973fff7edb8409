/*
 * Stand-in for an obfuscated geolocator plugin type: it holds f and h logs what it is given.
 */
package e2;

import android.util.Log;

public class d_2 {
    public final Object f;

    public d_2(Object f) {
        this.f = f;
    }

    public void h(Object value) {
        Log.d("e2.d_2", "h " + value);
    }
}
