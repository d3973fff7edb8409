/*
 * Stand-in for Flutter's BasicMessageChannel (Flutter's embedding is not served): only its Reply
 * callback, through which an answer to a message arrives.
 */
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
    public interface Reply<T> {
        void reply(T reply);
    }
}
