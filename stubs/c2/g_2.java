/*
 * Stand-in for the geolocator plugin's obfuscated position callback: a gets a location and b an
 * error; both log what they are given.
 */
package c2;

import android.location.Location;
import android.util.Log;

public class g_2 {
    public void a(Location location) {
        Log.d("c2.g_2", "a " + location);
    }

    public void b(d2.c_2 error) {
        Log.d("c2.g_2", "b " + error);
    }
}
