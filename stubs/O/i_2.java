/*
 * Stand-in for CameraX's future completer (obfuscated): what completes a future.
 */
package O;

public class i_2 {
}
