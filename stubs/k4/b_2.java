/*
 * Stand-in for an obfuscated CameraX task: tag a picks its work for session b and completer c;
 * running it logs them.
 */
package k4;

import android.util.Log;

public class b_2 implements Runnable {
    public final int a;
    public final s.k_2 b;
    public final O.i_2 c;

    public b_2(int a, s.k_2 b, O.i_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        Log.d("k4.b_2", "run " + a + " " + b + " " + c);
    }
}
