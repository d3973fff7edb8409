/*
 * Stand-in for an obfuscated media utility: k clamps a value into [min, max].
 */
package u0;

public final class F_2 {
    public static long k(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
