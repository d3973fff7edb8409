/*
 * Stand-in for media's obfuscated byte buffer that sample data is read from.
 */
package u0;

public class q_2 {
}
