/*
 * Stand-in for an obfuscated media node: a, its child count.
 */
package r0;

public class O_2 {
    public final int a;

    public O_2(int a) {
        this.a = a;
    }
}
