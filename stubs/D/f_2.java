/*
 * Stand-in for CameraX's obfuscated future utilities: e hands the future's outcome on to the
 * completer on the executor; here that step logs them.
 */
package D;

import android.util.Log;

import java.util.concurrent.Executor;

public final class f_2 {
    public static void e(boolean propagateCancel, q3.b_2 future, O.i_2 completer,
            Executor executor) {
        executor.execute(() -> Log.d("D.f_2", "e " + propagateCancel + " " + future + " -> "
                + completer));
    }
}
