/*
 * Stand-in for a plugin's error callback (obfuscated library type): a logs what it is given.
 */
package T4;

import android.util.Log;

public class n_2 {
    public void a(String message) {
        Log.d("T4.n_2", "a " + message);
    }
}
