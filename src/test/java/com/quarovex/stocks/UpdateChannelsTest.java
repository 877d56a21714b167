/*
 * Robolectric tests of the two method channels answered by MainActivity's Flutter engine. The
 * downloader's start, query and cancel calls go to DownloadManager. The installer's calls open
 * APKs, report install info and handle unknown sources. Each test sends calls with engine.send,
 * then checks the reply's value, error code or not-implemented flag, along with the effects on the
 * shadowed system services and on the intents started.
 */
package com.quarovex.stocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import io.flutter.embedding.engine.FlutterEngine;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class UpdateChannelsTest {
    private static final String DOWNLOADER = "stock.research/app_downloader";
    private static final String INSTALLER = "stock.research/app_installer";
    private MainActivity activity;
    private FlutterEngine engine;

    @Before
    public void start() {
        // setup runs the activity through its lifecycle so its engine is in place before each
        // test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        engine = activity.getFlutterEngine();
    }

    @Test
    public void downloaderStartsQueriesAndCancels() {
        Map<String, Object> args = new HashMap<>();
        args.put("url", "https://example.org/app.apk");
        args.put("fileName", "app.apk");
        // start takes url and fileName and replies with the download id as a Long. The request's
        // destination must end in the file name.
        FlutterEngine.Reply started = engine.send(DOWNLOADER, "start", args);
        long id = (Long) started.value;
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("app.apk", Shadows.shadowOf(Shadows.shadowOf(manager).getRequest(id)).getDestination().getLastPathSegment());

        // query replies with a map whose path ends in the file name.
        Map<?, ?> state = (Map<?, ?>) engine.send(DOWNLOADER, "query", id).value;
        assertTrue(((String) state.get("path")).endsWith("app.apk"));
        // The second download uses a file name containing a space.
        args.put("fileName", "app 2.apk");
        long spaced = (Long) engine.send(DOWNLOADER, "start", args).value;
        File dest = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app 2.apk");
        // A device reports the local file as Uri.fromFile does, percent-encoded.
        Shadows.shadowOf(manager).getRequest(spaced).setDestinationUri(Uri.fromFile(dest));
        // query must turn the percent-encoded file URI back into the plain path with its space.
        assertEquals(dest.getPath(), ((Map<?, ?>) engine.send(DOWNLOADER, "query", spaced).value).get("path"));
        // cancel replies true for a known id. After that the id queries as null and a second
        // cancel replies false.
        assertEquals(true, engine.send(DOWNLOADER, "cancel", id).value);
        assertEquals(null, engine.send(DOWNLOADER, "query", id).value);
        assertEquals(false, engine.send(DOWNLOADER, "cancel", id).value);
    }

    @Test
    public void downloaderRejectsBadArguments() {
        // Leaving out fileName is BAD_ARGS.
        assertEquals("BAD_ARGS", engine.send(DOWNLOADER, "start", new HashMap<>(Map.of("url", "x"))).errorCode);
        // A non-HTTP URL gets past the argument check but is refused by DownloadManager.Request,
        // so the reply is REQUEST_FAILED with a message naming HTTP/HTTPS.
        FlutterEngine.Reply ftp = engine.send(DOWNLOADER, "start", Map.of("url", "ftp://example.org/a.apk", "fileName", "a.apk"));
        assertEquals("REQUEST_FAILED", ftp.errorCode);
        assertTrue(ftp.errorMessage.contains("HTTP/HTTPS"));
        // query needs a numeric id, so a String is BAD_ARGS. cancel with null is BAD_ARGS too, and
        // an unknown method replies not implemented.
        assertEquals("BAD_ARGS", engine.send(DOWNLOADER, "query", "7").errorCode);
        assertEquals("BAD_ARGS", engine.send(DOWNLOADER, "cancel", null).errorCode);
        assertTrue(engine.send(DOWNLOADER, "pause", 1).notImplemented);
    }

    @Test
    public void installerOpensTheApkAndReportsInfo() throws Exception {
        File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        Files.write(apk.toPath(), new byte[] {1, 2});
        // An APK in the app's external Downloads directory is installed (true), while one in the
        // cache directory is refused (false).
        assertEquals(true, engine.send(INSTALLER, "installApk", apk.getPath()).value);
        File outside = new File(activity.getCacheDir(), "update.apk");
        Files.write(outside.toPath(), new byte[] {1});
        assertEquals(false, engine.send(INSTALLER, "installApk", outside.getPath()).value);
        // The intent must be a VIEW of the package-archive MIME type, with a content URI from the
        // app's FileProvider authority and read permission granted.
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("content", intent.getData().getScheme());
        assertEquals("com.quarovex.stocks.fileprovider", intent.getData().getAuthority());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading through the content URI gives back the bytes written, so the second byte is 2.
        assertEquals(2, activity.getContentResolver().openInputStream(intent.getData()).readAllBytes()[1]);

        // getInstallInfo reports the package name, the version name and the version code as a
        // Long.
        Map<?, ?> info = (Map<?, ?>) engine.send(INSTALLER, "getInstallInfo", null).value;
        assertEquals("com.quarovex.stocks", info.get("packageName"));
        assertEquals("1.0.0", info.get("versionName"));
        assertEquals(1L, info.get("versionCode"));

        // openUnknownSourcesSettings starts the manage-unknown-app-sources screen, and
        // canInstallUnknownApps follows the package manager's setting.
        assertEquals(true, engine.send(INSTALLER, "openUnknownSourcesSettings", null).value);
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                Shadows.shadowOf(activity).getNextStartedActivity().getAction());
        Shadows.shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        assertEquals(true, engine.send(INSTALLER, "canInstallUnknownApps", null).value);
    }

    @Test
    public void installerRejectsBlankAndMissingPaths() {
        // A blank path is BAD_ARGS, a path to no file replies false, and a non-String argument
        // replies with an error code.
        assertEquals("BAD_ARGS", engine.send(INSTALLER, "installApk", "  ").errorCode);
        assertEquals(false, engine.send(INSTALLER, "installApk", "/no/such.apk").value);
        assertFalse(engine.send(INSTALLER, "installApk", 5).errorCode == null);
    }
}
