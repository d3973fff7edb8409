/*
 * Hosts the Flutter UI and relays widget-driven navigation. A navigate_to extra on the current
 * intent, which the widget click receivers set before relaunching the app, is sent to Dart as a
 * navigateTo call on navigationChannel when the activity resumes.
 */
package com.elronex.fandroid;

import app.bridge.TaggedAdapter;

import kotlin.jvm.internal.Intrinsics;

import host.FlutterHostActivity;

import android.content.Intent;
import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public final class MainActivity extends FlutterHostActivity {
    public static final int DEFAULT_VALUE = 0;
    public MethodChannel widgetChannel;
    public MethodChannel navigationChannel;
    public final String widgetChannelName = "com.elronex/widget";
    public final String navigationChannelName = "com.elronex/widget_navigation";
    public final String preferencesName = "FlutterSharedPreferences";

    @Override
    public final void configureFlutterEngine(BinaryMessenger messenger) {
        Intrinsics.checkNotNullParameter(messenger, "messenger");
        super.configureFlutterEngine(messenger);
        // onMethodCall reads no tag, so 0, which no other branch of TaggedAdapter names.
        widgetChannel = new MethodChannel(messenger, widgetChannelName);
        widgetChannel.setMethodCallHandler(new TaggedAdapter(0, this));
        navigationChannel = new MethodChannel(messenger, navigationChannelName);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        Log.d("MainActivity", "onNewIntent called");
        // onNewIntent runs before onResume, and replacing the stored intent lets onResume read the
        // relaunch's extra instead of the one from the original launch.
        setIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("MainActivity", "onResume called");
        Intent intent = getIntent();
        String navigateTo = intent != null ? intent.getStringExtra("navigate_to") : null;
        if (navigateTo != null) {
            Log.d("MainActivity", "Navigate to: ".concat(navigateTo));
            // Removing the extra makes each navigation fire once; a later resume with the same
            // intent would otherwise repeat it.
            intent.removeExtra("navigate_to");
            // When the channel is null the target is not sent, and the extra has already been
            // removed.
            if (navigationChannel != null) {
                navigationChannel.invokeMethod("navigateTo", navigateTo);
            }
        }
    }
}
