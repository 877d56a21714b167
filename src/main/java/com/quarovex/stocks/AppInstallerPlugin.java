package com.quarovex.stocks;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridges the Android package installer
 * (channel {@code stock.research/app_installer}).
 *
 * It is handed the path of an already-downloaded APK and:
 *  - checks the "install unknown apps" permission (API 26+) and opens the
 *    system settings page for it,
 *  - mints a {@code content://} URI via {@link FileProvider} for the APK,
 *  - fires {@code ACTION_VIEW} so the system installer UI appears,
 *  - reports this app's install info.
 *
 * The FileProvider authority used here is {@code <packageName>.fileprovider}.
 */
public final class AppInstallerPlugin {
    private static final String CHANNEL = "stock.research/app_installer";
    private static final String APK_MIME = "application/vnd.android.package-archive";

    public static final AppInstallerPlugin INSTANCE = new AppInstallerPlugin();

    private AppInstallerPlugin() {}

    public final void register(BinaryMessenger messenger, Activity activity) {
        new MethodChannel(messenger, CHANNEL)
                .setMethodCallHandler((call, result) -> handleMethodCall(activity, call, result));
    }

    public static void handleMethodCall(Activity activity, MethodCall call, MethodChannel.Result result) {
        dispatch(activity, call, result);
    }

    private static void dispatch(Activity activity, MethodCall call, MethodChannel.Result result) {
        String method = call.method;
        if (method == null) {
            result.notImplemented();
            return;
        }
        switch (method) {
            case "canInstallUnknownApps":
                result.success(INSTANCE.canInstall(activity));
                return;

            case "openUnknownSourcesSettings":
                result.success(INSTANCE.openUnknownSourcesSettings(activity));
                return;

            case "installApk": {
                String path = call.arguments instanceof String ? (String) call.arguments : null;
                if (path == null || isBlank(path)) {
                    result.error("BAD_ARGS", "apk path required", null);
                } else {
                    result.success(INSTANCE.installApk(activity, path));
                }
                return;
            }

            case "getInstallInfo":
                result.success(INSTANCE.installInfo(activity));
                return;

            default:
                result.notImplemented();
        }
    }

    /** API 26+ per-app "install unknown apps" permission. Always true below. */
    private boolean canInstall(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true;
        try {
            return activity.getPackageManager().canRequestPackageInstalls();
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Opens the system "install unknown apps" settings page for this app so the
     * user can grant the permission. Returns false on API < 26 (no such page)
     * or if the page couldn't be started.
     */
    private boolean openUnknownSourcesSettings(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false;
        try {
            Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Launches the system install prompt for the APK at {@code apkPath}.
     * Returns false when the file is missing or the installer couldn't be
     * started.
     *
     * Besides {@link Intent#FLAG_GRANT_READ_URI_PERMISSION}, read access to the
     * {@code content://} URI is granted explicitly to every activity that can
     * handle the VIEW intent.
     */
    private boolean installApk(Activity activity, String apkPath) {
        File file = new File(apkPath);
        if (!file.exists()) return false;
        try {
            Uri uri =
                    FileProvider.getUriForFile(
                            activity,
                            activity.getPackageName() + ".fileprovider",
                            file);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, APK_MIME);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Failures while granting are ignored; the install is still attempted.
            try {
                List<ResolveInfo> resolved = activity.getPackageManager()
                        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolve : resolved) {
                    activity.grantUriPermission(
                            resolve.activityInfo.packageName,
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            } catch (Throwable ignored) {
            }

            activity.startActivity(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Package details of this app: package name, version name and code,
     * first install and last update times, and the installing package
     * (null when unknown). Returns an empty map when the package info can't
     * be read.
     */
    @SuppressWarnings("deprecation")
    private Map<String, Object> installInfo(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        PackageInfo pkg;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pkg = pm.getPackageInfo(activity.getPackageName(), PackageManager.PackageInfoFlags.of(0));
            } else {
                pkg = pm.getPackageInfo(activity.getPackageName(), 0);
            }
        } catch (Throwable e) {
            pkg = null;
        }
        if (pkg == null) {
            return Collections.emptyMap();
        }

        long versionCode =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        ? pkg.getLongVersionCode()
                        : pkg.versionCode;

        String installer;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                installer = pm.getInstallSourceInfo(activity.getPackageName()).getInstallingPackageName();
            } catch (Throwable e) {
                installer = null;
            }
        } else {
            try {
                installer = pm.getInstallerPackageName(activity.getPackageName());
            } catch (Throwable e) {
                installer = null;
            }
        }

        Map<String, Object> info = new LinkedHashMap<>();
        info.put("packageName", activity.getPackageName());
        info.put("versionName", pkg.versionName);
        info.put("versionCode", versionCode);
        info.put("firstInstallTime", pkg.firstInstallTime);
        info.put("lastUpdateTime", pkg.lastUpdateTime);
        info.put("installerPackage", installer);
        return info;
    }

    private static boolean isBlank(String value) {
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isWhitespace(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
