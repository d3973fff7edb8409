/*
 * Stand-in for Flutter's FlutterActivity (Flutter's engine is not served): an Activity that owns
 * one in-process BinaryMessenger and, when created, hands it to configureFlutterEngine so the app
 * can open its channels on it.
 */
package host;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.plugin.common.BinaryMessenger;

public class FlutterHostActivity extends Activity {
    public final BinaryMessenger messenger = new BinaryMessenger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureFlutterEngine(messenger);
    }

    public void configureFlutterEngine(BinaryMessenger messenger) {
    }
}
