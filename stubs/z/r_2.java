/*
 * Stand-in for an obfuscated CameraX holder of a future, j.
 */
package z;

public class r_2 {
    public final q3.b_2 j;

    public r_2(q3.b_2 j) {
        this.j = j;
    }
}
