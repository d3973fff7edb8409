/*
 * Stand-in for an obfuscated library interface: Play services' task failure
 * listener, given the error.
 */
package j3;

public interface c_2 {
    void w(Exception e);
}
