/*
 * Stand-in for CameraX's obfuscated surface output that keeps its close completer in e0.
 */
package I;

public class n_2 {
    public O.i_2 e0;
}
