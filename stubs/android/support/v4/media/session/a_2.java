/*
 * Stand-in for an obfuscated library helper called after an image is discarded or not
 * acquired; it has nothing to do here.
 */
package android.support.v4.media.session;

public final class a_2 {
    public static void a() {
    }
}
