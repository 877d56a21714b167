// Stand-in for the url_launcher plug-in's generated channel set-up, which can't be had here:
// makes a UrlLauncherApi reachable from the Dart side of the engine stand-in.
package io.flutter.plugins.urllauncher;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import java.util.List;
import java.util.Map;
import launcher.BrowserOptions;
import launcher.UrlLauncherApi;
import launcher.WebViewOptions;

public final class UrlLauncherApiRegistrar {
    public static final String CHANNEL = "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi";

    /**
     * openUrlInApp takes a List: url, useCustomTab, the web view options (a Map of headers,
     * enableJavaScript, enableDomStorage) and the browser options (a Map of showTitle).
     */
    public void register(BinaryMessenger messenger, UrlLauncherApi api) {
        new MethodChannel(messenger, CHANNEL).setMethodCallHandler((call, result) -> {
            try {
                switch (call.method) {
                    case "openUrlInApp": {
                        List<?> a = (List<?>) call.arguments;
                        Map<?, ?> web = (Map<?, ?>) a.get(2);
                        Map<?, ?> browser = (Map<?, ?>) a.get(3);
                        result.success(api.openUrlInApp((String) a.get(0), (Boolean) a.get(1),
                                new WebViewOptions((Map<String, String>) web.get("headers"),
                                        (Boolean) web.get("enableJavaScript"), (Boolean) web.get("enableDomStorage")),
                                new BrowserOptions((Boolean) browser.get("showTitle"))));
                        return;
                    }
                    case "supportsCustomTabs":
                        result.success(api.supportsCustomTabs());
                        return;
                    default:
                        result.notImplemented();
                }
            } catch (FlutterError e) {
                result.error(e.code, e.getMessage(), e.details);
            } catch (RuntimeException e) {
                result.error(e.getClass().getSimpleName(), e.getMessage(), null);
            }
        });
    }
}
