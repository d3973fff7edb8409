/*
 * Stand-in for a plugin's success callback (obfuscated library type): a logs what it is given.
 */
package T4;

import android.util.Log;

public class h_2 {
    public void a(Object value) {
        Log.d("T4.h_2", "a " + value);
    }
}
