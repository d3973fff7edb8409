/*
 * Stand-in for an obfuscated library type handed to Z3.a_2.a.
 */
package X4;

public class d_2 {
}
