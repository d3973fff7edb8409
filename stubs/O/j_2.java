/*
 * Stand-in for an obfuscated library interface: CameraX's future resolver, given the completer
 * of a new future and returning its description.
 */
package O;

public interface j_2 {
    Object s(i_2 completer);
}
