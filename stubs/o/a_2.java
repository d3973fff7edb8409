/*
 * Stand-in for an obfuscated library interface: a function mapping a result to a future.
 */
package o;

public interface a_2 {
    q3.b_2 apply(Object result);
}
