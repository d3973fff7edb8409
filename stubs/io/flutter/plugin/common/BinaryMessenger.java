/*
 * Stand-in for Flutter's BinaryMessenger (Flutter's engine is not served): carries method calls by
 * channel name inside the process, both ways. The Dart side (the start, a run or a test) sends a
 * call to the handler the platform side set with callPlatform, and may set its own handler with
 * setDartHandler to receive the platform's invokeMethod calls; with none set they are logged.
 */
package io.flutter.plugin.common;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> platformHandlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();

    void setPlatformHandler(String channel, MethodChannel.MethodCallHandler handler) {
        platformHandlers.put(channel, handler);
    }

    public void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        dartHandlers.put(channel, handler);
    }

    /** A call from the Dart side; with no platform handler on the channel it is not implemented. */
    public void callPlatform(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = platformHandlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }

    void callDart(String channel, MethodCall call) {
        MethodChannel.MethodCallHandler handler = dartHandlers.get(channel);
        if (handler == null) {
            Log.i("BinaryMessenger", channel + " -> Dart: " + call.method + "(" + call.arguments + ")");
            return;
        }
        handler.onMethodCall(call, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                Log.e("BinaryMessenger", channel + ": " + errorCode + " " + errorMessage);
            }

            @Override
            public void notImplemented() {
                Log.w("BinaryMessenger", channel + ": Dart has no " + call.method);
            }
        });
    }
}
