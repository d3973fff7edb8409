/*
 * Stand-in for an obfuscated media holder: e, the rate per second, and j, the count of
 * valid indexes.
 */
package W0;

public class v_2 {
    public final int e;
    public final int j;

    public v_2(int e, int j) {
        this.e = e;
        this.j = j;
    }
}
