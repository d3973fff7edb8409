/*
 * Stand-in for CameraX's obfuscated capture exception: a message and its cause.
 */
package z;

public class K_2 extends Exception {
    public K_2(String message, Throwable cause) {
        super(message, cause);
    }
}
