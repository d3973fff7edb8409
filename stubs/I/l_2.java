/*
 * Stand-in for an obfuscated CameraX type that keeps a completer in p.
 */
package I;

public class l_2 {
    public O.i_2 p;
}
