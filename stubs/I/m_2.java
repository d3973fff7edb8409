/*
 * Stand-in for a CameraX surface edge, told its rotation (obfuscated library type): f logs
 * what it is given.
 */
package I;

import android.util.Log;

public class m_2 {
    public void f(int rotationDegrees, int targetRotation) {
        Log.d("I.m_2", "f " + rotationDegrees + " " + targetRotation);
    }
}
