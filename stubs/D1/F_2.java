/*
 * Stand-in for an obfuscated media reader that holds its outputs in c.
 */
package D1;

public class F_2 {
    public final Object[] c;

    public F_2(Object[] c) {
        this.c = c;
    }
}
