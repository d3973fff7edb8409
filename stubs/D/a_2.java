/*
 * Stand-in for an obfuscated library interface: a function mapping a value to another.
 */
package D;

public interface a_2 {
    Object apply_2(Object value);
}
