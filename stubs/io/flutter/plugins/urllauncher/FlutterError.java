// Stand-in for the url_launcher plug-in's FlutterError (the Flutter plug-in can't be had here):
// an error with a code that the channel reports back to Dart.
package io.flutter.plugins.urllauncher;

public class FlutterError extends RuntimeException {
    public final String code;
    public final Object details;

    public FlutterError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
