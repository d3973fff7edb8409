/*
 * Stand-in for an obfuscated library interface: Play services' task success
 * listener, given the result.
 */
package j3;

public interface d_2 {
    void k(Object value);
}
