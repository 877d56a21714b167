/*
 * Drives the URL launcher's method channel through a Robolectric-built activity and its engine,
 * then checks which intent the activity started. Each helper sends a method name and argument list
 * with send, which hands the call to the handler registered for the channel and returns the
 * filled-in reply. The shadow activity yields the started intents, and the shadow package manager
 * adds or removes the activities and services the launcher resolves against. An Accept or
 * content-type header with the custom-tab flag set gives a browser VIEW intent with Custom Tabs
 * extras; an Authorization header, a false flag, or no handler for the tab gives the in-app web
 * view.
 */
package launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.y0_2;

import com.quarovex.stocks.MainActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.urllauncher.UrlLauncherApiRegistrar;
import io.flutter.plugins.urllauncher.WebViewActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class UrlLauncherTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh activity; setup() runs
     * onCreate, which creates the engine that getFlutterEngine returns.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final FlutterEngine engine = activity.getFlutterEngine();
    private final ShadowActivity shadow = shadowOf(activity);
    private final ShadowPackageManager packages = shadowOf(activity.getPackageManager());

    /**
     * Argument list in order: the URL, the custom-tab flag, a web-view map (headers, JavaScript
     * on, DOM storage off), and a browser map with showTitle; assertWebView checks these same
     * values.
     */
    private static List<Object> args(Map<String, String> headers, boolean useCustomTab) {
        return List.of("https://example.com/a", useCustomTab,
                Map.of("headers", headers, "enableJavaScript", true, "enableDomStorage", false), Map.of("showTitle", true));
    }

    private boolean open(Map<String, String> headers, boolean useCustomTab) {
        // If the reply is an error or not-implemented, value stays null and unboxing it throws
        // NullPointerException.
        return (Boolean) engine.send(UrlLauncherApiRegistrar.CHANNEL, "openUrlInApp", args(headers, useCustomTab)).value;
    }

    private boolean supportsCustomTabs() {
        return (Boolean) engine.send(UrlLauncherApiRegistrar.CHANNEL, "supportsCustomTabs", null).value;
    }

    @Test
    public void safeHeadersOpenACustomTab() {
        assertTrue(open(Map.of("Accept", "text/html", "content-type", "text/plain"), true));
        // A custom tab is started for a result, so it is read with
        // getNextStartedActivityForResult; assertWebView reads plain starts instead.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        Intent intent = started.intent;
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/a"), intent.getData());
        // No explicit component, so the system chooses the handling browser.
        assertNull(intent.getComponent());
        // showTitle true arrives as title visibility 1.
        assertEquals(1, intent.getIntExtra("android.support.customtabs.extra.TITLE_VISIBILITY", -1));
        assertTrue(intent.hasExtra("android.support.customtabs.extra.SESSION"));
        assertTrue(intent.getBooleanExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", false));
        assertEquals(0, intent.getIntExtra("androidx.browser.customtabs.extra.SHARE_STATE", -1));
        // The request headers travel in the browser-headers bundle.
        assertEquals("text/html", intent.getBundleExtra("com.android.browser.headers").getString("Accept"));
        assertNotNull(started.options);
    }

    /**
     * Consumes the next plain started activity and expects an explicit WebViewActivity intent with
     * the URL and settings from args, plus a headers bundle that is empty when header is null and
     * otherwise holds exactly that header with value "v".
     */
    private void assertWebView(String header) {
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(new ComponentName(activity, WebViewActivity.class), intent.getComponent());
        assertEquals("https://example.com/a", intent.getStringExtra("url"));
        assertTrue(intent.getBooleanExtra("enableJavaScript", false));
        assertFalse(intent.getBooleanExtra("enableDomStorage", true));
        Bundle headers = intent.getBundleExtra("com.android.browser.headers");
        assertEquals(header == null ? 0 : 1, headers.size());
        if (header != null) {
            assertEquals("v", headers.getString(header));
        }
    }

    @Test
    public void otherHeadersNoCustomTabOrNoBrowserOpenTheWebView() {
        // Authorization is not kept for a custom tab, so the web view opens even with the flag
        // set.
        assertTrue(open(Map.of("Authorization", "v"), true));
        assertWebView("Authorization");
        // With the flag false, the web view opens even with no headers.
        assertTrue(open(Map.of(), false));
        assertWebView(null);

        // Nothing handles the Custom Tab intent: the web view takes over, if it can start.
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName webView = new ComponentName(activity, WebViewActivity.class);
        // Registering WebViewActivity lets the fallback start, so the call still returns true.
        packages.addActivityIfNotPresent(webView);
        assertTrue(open(Map.of("Accept", "v"), true));
        assertWebView("Accept");
        packages.removeActivity(webView);
        // With neither target available, the call answers false rather than an error.
        assertFalse(open(Map.of(), true));
    }

    @Test
    public void noActivityRaisesNoActivityAndUnknownMethodsAreNotImplemented() {
        // A second engine whose registration gets the application context and nulls; args is sent
        // directly because open would unbox the missing value.
        FlutterEngine detached = new FlutterEngine();
        new UrlLauncherApiRegistrar().register(detached, new y0_2(activity.getApplicationContext(), null, null, 0));
        assertEquals("NO_ACTIVITY", detached.send(UrlLauncherApiRegistrar.CHANNEL, "openUrlInApp", args(Map.of(), true)).errorCode);
        // A method the handler does not know comes back as notImplemented.
        assertTrue(engine.send(UrlLauncherApiRegistrar.CHANNEL, "closeWebView", null).notImplemented);
    }

    @Test
    public void customTabsSupportFollowsTheDefaultBrowser() {
        // With nothing installed, custom tabs are reported unsupported.
        assertFalse(supportsCustomTabs());
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        packages.addActivityIfNotPresent(browser);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, view);
        // A browser activity that only handles http VIEW is still not enough.
        assertFalse(supportsCustomTabs());

        ComponentName service = new ComponentName("com.example.browser", "com.example.browser.Tabs");
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service,
                new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        // A service in the browser's package handling the CustomTabsService action makes support
        // true.
        assertTrue(supportsCustomTabs());
    }
}
