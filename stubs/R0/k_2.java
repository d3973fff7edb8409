/*
 * Stand-in for an obfuscated media source the items of a node come from.
 */
package R0;

public class k_2 {
}
