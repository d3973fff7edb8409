/*
 * Stand-in for Flutter's MethodCall (Flutter's embedding is not served): the method name and
 * arguments of one call on a MethodChannel.
 */
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
