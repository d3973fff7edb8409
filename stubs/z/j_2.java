/*
 * Stand-in for an obfuscated CameraX rotation holder: b, the rotation in degrees.
 */
package z;

public class j_2 {
    public final int b;

    public j_2(int b) {
        this.b = b;
    }
}
