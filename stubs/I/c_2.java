/*
 * Stand-in for an obfuscated CameraX output: f, its rotation in degrees, and g, whether it is
 * mirrored.
 */
package I;

public class c_2 {
    public final int f;
    public final boolean g;

    public c_2(int f, boolean g) {
        this.f = f;
        this.g = g;
    }
}
