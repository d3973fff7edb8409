/*
 * Stand-in for Flutter's key event callback, told whether the event was handled (obfuscated
 * library type): c logs what it is given.
 */
package A;

import android.util.Log;

public class h_2 {
    public void c(boolean handled) {
        Log.d("A.h_2", "c " + handled);
    }
}
