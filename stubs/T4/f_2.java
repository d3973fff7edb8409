/*
 * Stand-in for a plugin's success callback (obfuscated library type): a logs what it is given.
 */
package T4;

import android.util.Log;

public class f_2 {
    public void a(Object value) {
        Log.d("T4.f_2", "a " + value);
    }
}
