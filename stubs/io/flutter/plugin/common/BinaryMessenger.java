// Stand-in for Flutter's BinaryMessenger (the engine can't be had here): channels register their handlers on it.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
