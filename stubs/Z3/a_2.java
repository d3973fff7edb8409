/*
 * Stand-in for an obfuscated library helper: a logs the object it is given.
 */
package Z3;

import android.util.Log;

public final class a_2 {
    public static void a(X4.d_2 value) {
        Log.d("Z3.a_2", "a " + value);
    }
}
