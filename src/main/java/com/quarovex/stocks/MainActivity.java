package com.quarovex.stocks;

import androidx.lifecycle.y0_2;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugins.urllauncher.UrlLauncherApiRegistrar;

/** The app's start: registers the update channels, the preferences backend and the URL launcher on the engine. */
public class MainActivity extends FlutterActivity {
    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        BinaryMessenger messenger = flutterEngine.getDartExecutor();
        AppDownloaderPlugin.INSTANCE.register(messenger, this);
        AppInstallerPlugin.INSTANCE.register(messenger, this);
        new y0_2(this, new androidx.preference.StringListCodec());
        new UrlLauncherApiRegistrar().register(messenger, new y0_2(getApplicationContext(), null, this, 0));
    }
}
