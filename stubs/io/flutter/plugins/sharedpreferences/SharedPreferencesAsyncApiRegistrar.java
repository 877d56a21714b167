// Stand-in for the shared_preferences plug-in's generated channel set-up, which can't be had here:
// makes a SharedPreferencesAsyncApi reachable from the Dart side of the engine stand-in.
package io.flutter.plugins.sharedpreferences;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Serves every call over one MethodChannel on the static current engine, picking the API method by
 * name and throwing when no engine is current, whereas the plug-in's generated set-up takes a
 * messenger and registers a separate channel for each method.
 */
public final class SharedPreferencesAsyncApiRegistrar {
    private static final Object NOT_IMPLEMENTED = new Object();

    /** Arguments arrive as a List: key (or allow list), the value for setters, then the file name. */
    public void register(SharedPreferencesAsyncApi api, String suffix) {
        if (FlutterEngine.current == null) {
            throw new IllegalStateException("No Flutter engine to register SharedPreferencesAsyncApi on");
        }
        new MethodChannel(FlutterEngine.current.getDartExecutor(), "dev.flutter.pigeon.SharedPreferencesAsyncApi." + suffix)
                .setMethodCallHandler((call, result) -> {
                    try {
                        Object out = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                                (scope, continuation) -> dispatch(api, call, continuation));
                        if (out == NOT_IMPLEMENTED) {
                            result.notImplemented();
                        } else {
                            result.success(out == Unit.INSTANCE ? null : out);
                        }
                    } catch (Exception e) {
                        result.error(e.getClass().getSimpleName(), e.getMessage(), null);
                    }
                });
    }

    private static Object dispatch(SharedPreferencesAsyncApi api, MethodCall call, Continuation c) {
        List<?> a = (List<?>) call.arguments;
        SharedPreferencesPigeonOptions o = new SharedPreferencesPigeonOptions((String) a.get(a.size() - 1));
        Object k = a.get(0);
        switch (call.method) {
            case "setBool": return api.setBool((String) k, (Boolean) a.get(1), o, c);
            case "setString": return api.setString((String) k, (String) a.get(1), o, c);
            case "setInt": return api.setInt((String) k, ((Number) a.get(1)).longValue(), o, c);
            case "setDouble": return api.setDouble((String) k, ((Number) a.get(1)).doubleValue(), o, c);
            case "setEncodedStringList": return api.setEncodedStringList((String) k, (String) a.get(1), o, c);
            case "setDeprecatedStringList": return api.setDeprecatedStringList((String) k, (List) a.get(1), o, c);
            case "getString": return api.getString((String) k, o, c);
            case "getBool": return api.getBool((String) k, o, c);
            case "getDouble": return api.getDouble((String) k, o, c);
            case "getInt": return api.getInt((String) k, o, c);
            case "getPlatformEncodedStringList": return api.getPlatformEncodedStringList((String) k, o, c);
            case "getStringList": return api.getStringList((String) k, o, c);
            case "clear": return api.clear((List) k, o, c);
            case "getAll": return api.getAll((List) k, o, c);
            case "getKeys": return api.getKeys((List) k, o, c);
            default: return NOT_IMPLEMENTED;
        }
    }
}
