/*
 * Stand-in for media's obfuscated caption utility: f consumes timed sample data and g its
 * caption bytes, each into the given outputs, logging what each is handed.
 */
package W0;

import android.util.Log;

public final class b_2 {
    public static void f(long timestamp, u0.q_2 data, Object[] outputs) {
        Log.d("W0.b_2", "f " + timestamp + " " + data + " -> " + outputs.length + " outputs");
    }

    public static void g(long timestamp, u0.q_2 data, Object[] outputs) {
        Log.d("W0.b_2", "g " + timestamp + " " + data + " -> " + outputs.length + " outputs");
    }
}
