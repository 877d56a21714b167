/*
 * Boots MainActivity under Robolectric and prints the reply to one method-channel call. The
 * channel, method and argument come from system properties. With none set, it asks the installer
 * channel for getInstallInfo with a null argument.
 */
package example;

import com.quarovex.stocks.MainActivity;

import io.flutter.embedding.engine.FlutterEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android would and sends one call from the Dart side. */
@RunWith(RobolectricTestRunner.class)
public class SendCallExample {
    @Test
    public void sendOneCall() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FlutterEngine engine = activity.getFlutterEngine();
        String channel = System.getProperty("channel", "stock.research/app_installer");
        String method = System.getProperty("method", "getInstallInfo");
        System.out.println(channel + " " + method + " -> " + engine.send(channel, method, System.getProperty("argument")));
    }
}
