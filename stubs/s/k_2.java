/*
 * Stand-in for an obfuscated CameraX session: V_2, the executor its work runs on.
 */
package s;

import java.util.concurrent.Executor;

public class k_2 {
    public final Executor V_2;

    public k_2(Executor V_2) {
        this.V_2 = V_2;
    }
}
