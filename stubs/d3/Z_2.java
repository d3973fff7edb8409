/*
 * Stand-in for CameraX's obfuscated executors: a gives one that runs each task at once.
 */
package d3;

import java.util.concurrent.Executor;

public final class Z_2 {
    public static Executor a() {
        return Runnable::run;
    }
}
