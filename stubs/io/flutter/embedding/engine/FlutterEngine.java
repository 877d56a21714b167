// Stand-in for the Flutter engine (the engine can't be had here): routes a call that the Dart side
// sends on a channel name to the handler registered for it, and hands back the reply.
package io.flutter.embedding.engine;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public final class FlutterEngine implements BinaryMessenger {
    /** The engine most recently created, for plug-in code that finds its messenger itself. */
    public static FlutterEngine current;

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    public FlutterEngine() {
        current = this;
    }

    public BinaryMessenger getDartExecutor() {
        return this;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /** The Dart side's call: the reply is a success value, an error, or not-implemented. */
    public Reply send(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
        return reply;
    }

    public static final class Reply implements MethodChannel.Result {
        public Object value;
        public String errorCode;
        public String errorMessage;
        public boolean notImplemented;

        @Override
        public void success(Object result) {
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            errorCode = code;
            errorMessage = message;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
        }

        @Override
        public String toString() {
            return notImplemented ? "not implemented" : errorCode != null ? "error " + errorCode + ": " + errorMessage : "success " + value;
        }
    }
}
