/*
 * Stand-in for an obfuscated library holder: e is the one shared instance, d its value.
 */
package L;

public class d_2 {
    public static final d_2 e = new d_2();

    public Object d;
}
