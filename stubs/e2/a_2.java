/*
 * Stand-in for the geolocator plugin's obfuscated holder of the Flutter result, a, that answers
 * Dart.
 */
package e2;

import io.flutter.plugin.common.MethodChannel;

public class a_2 {
    public final MethodChannel.Result a;

    public a_2(MethodChannel.Result a) {
        this.a = a;
    }
}
