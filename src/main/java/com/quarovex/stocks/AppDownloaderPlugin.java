/*
 * Exposes Android's DownloadManager to Dart over a method channel so the app can fetch an APK,
 * poll its progress and cancel it. register binds the channel with the application context. Every
 * call passes through dispatch, which validates arguments, calls start, query or cancel on the
 * singleton, and turns the outcome into a success or error reply. start enqueues the request and
 * records the expected file path per download id in a static map. query reads the download's row
 * and reports a normalized status, byte counts, a path and a failure text, using the recorded path
 * when the row has no usable file URI; cancel drops the map entry and removes the download.
 */
package com.quarovex.stocks;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bridges in-app update downloads to Android's system {@link DownloadManager}
 * (channel {@code stock.research/app_downloader}).
 *
 * The Dart side starts, queries and cancels downloads over the channel.
 */
public final class AppDownloaderPlugin {
    /**
     * Channel name; it must match the name used on the Dart side.
     */
    private static final String CHANNEL = "stock.research/app_downloader";
    private static final String APK_MIME = "application/vnd.android.package-archive";

    // Normalized statuses reported to Dart.
    private static final int ST_PENDING = 1;
    private static final int ST_RUNNING = 2;
    private static final int ST_PAUSED = 3;
    private static final int ST_SUCCESS = 4;
    private static final int ST_FAILED = 5;

    /**
     * Sole instance: the constructor is private, and dispatch routes every call to this object.
     */
    public static final AppDownloaderPlugin INSTANCE = new AppDownloaderPlugin();

    /** downloadId → absolute destination path, set in {@link #start}. */
    private static final HashMap<Long, String> destPaths = new HashMap<>();

    private AppDownloaderPlugin() {}

    public final void register(BinaryMessenger messenger, Context context) {
        // Only the application context is captured by the handler, so the channel does not keep a
        // reference to the context passed in, such as an activity.
        Context appContext = context.getApplicationContext();
        new MethodChannel(messenger, CHANNEL)
                .setMethodCallHandler((call, result) -> handleMethodCall(appContext, call, result));
    }

    public static void handleMethodCall(
            Context appContext,
            MethodCall call,
            MethodChannel.Result result) {
        dispatch(appContext, call, result);
    }

    private static void dispatch(
            Context appContext,
            MethodCall call,
            MethodChannel.Result result) {
        String method = call.method;
        if (method == null) {
            result.notImplemented();
            return;
        }
        switch (method) {
            case "start": {
                // Missing or non-map arguments leave args null, which makes url and fileName null
                // and ends in the BAD_ARGS branch below, so args is non-null after that check.
                Map<?, ?> args = call.arguments instanceof Map ? (Map<?, ?>) call.arguments : null;
                Object urlValue = args != null ? args.get("url") : null;
                String url = urlValue instanceof String ? (String) urlValue : null;
                Object fileNameValue = args != null ? args.get("fileName") : null;
                String fileName = fileNameValue instanceof String ? (String) fileNameValue : null;
                // The null checks must come first because isBlank reads value.length(); an empty
                // or all-whitespace string such as "  " counts as blank and is rejected.
                if (url == null || isBlank(url) || fileName == null || isBlank(fileName)) {
                    result.error("BAD_ARGS", "url and fileName required", null);
                    return;
                }
                Object titleValue = args.get("title");
                // A missing or non-string title or description falls back to a fixed default text
                // instead of failing the call.
                String title = titleValue instanceof String ? (String) titleValue : "应用更新";
                Object descriptionValue = args.get("description");
                String description = descriptionValue instanceof String
                        ? (String) descriptionValue
                        : "正在下载新版本安装包";
                Long id;
                try {
                    id = INSTANCE.start(appContext, url, fileName, title, description);
                } catch (RuntimeException e) {
                    result.error("REQUEST_FAILED", e.getMessage(), null);
                    return;
                }
                // A null id means no DownloadManager service was available; otherwise the id is
                // the handle Dart passes back to query and cancel.
                if (id == null) {
                    result.error("UNAVAILABLE", "DownloadManager unavailable", null);
                } else {
                    result.success(id);
                }
                return;
            }

            case "query": {
                // Accepting any Number lets the id arrive boxed as either an int or a long; for
                // example, 7 sent as an Integer becomes 7L. A non-numeric argument gives BAD_ARGS.
                Number number = call.arguments instanceof Number ? (Number) call.arguments : null;
                Long id = number != null ? Long.valueOf(number.longValue()) : null;
                if (id == null) {
                    result.error("BAD_ARGS", "download id required", null);
                } else {
                    // The reply is null when the service is unavailable or has no row for the id,
                    // so Dart receives a null result rather than an error.
                    result.success(INSTANCE.query(appContext, id));
                }
                return;
            }

            case "cancel": {
                Number number = call.arguments instanceof Number ? (Number) call.arguments : null;
                Long id = number != null ? Long.valueOf(number.longValue()) : null;
                if (id == null) {
                    result.error("BAD_ARGS", "download id required", null);
                } else {
                    // The reply is false both when the service is missing and when nothing was
                    // removed.
                    result.success(INSTANCE.cancel(appContext, id));
                }
                return;
            }

            default:
                result.notImplemented();
        }
    }

    /**
     * Enqueues a DownloadManager request. The destination lives in the app's
     * external files dir ({@code getExternalFilesDir(DIRECTORY_DOWNLOADS)}).
     */
    private Long start(
            Context appContext,
            String url,
            String fileName,
            String title,
            String description) {
        // The instanceof check makes a null or unexpected service return null instead of throwing.
        Object service = appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (!(service instanceof DownloadManager)) {
            return null;
        }
        DownloadManager manager = (DownloadManager) service;
        // Drop any stale file with the same name.
        File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // When getExternalFilesDir returns null, the internal files dir is used for the stale-file
        // cleanup and for the recorded path.
        if (dir == null) {
            dir = new File(appContext.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) dir.mkdirs();
        File dest = new File(dir, fileName);
        if (dest.exists()) dest.delete();

        long id;
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(title);
            request.setDescription(description);
            request.setMimeType(APK_MIME);
            // The download itself is written under the app's external files dir, in the Downloads
            // subfolder, with the given fileName, whatever dir was computed above.
            request.setDestinationInExternalFilesDir(
                    appContext,
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName);
            request.setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setAllowedOverMetered(true);
            // Metered networks are allowed, but the request is not allowed to download over
            // roaming connections.
            request.setAllowedOverRoaming(false);
            id = manager.enqueue(request);
        } catch (Throwable e) {
            // Any Throwable, including the IllegalArgumentException the Request constructor raises
            // for a non-HTTP(S) URI, is rethrown unchecked so dispatch can report it.
            throw new IllegalStateException(e.toString(), e);
        }
        // The path is recorded only after a successful enqueue, so a failed request leaves no
        // entry; query falls back to it while the row has no file URI.
        destPaths.put(id, dest.getAbsolutePath());
        return id;
    }

    /**
     * Snapshot of a download's state, or {@code null} when DownloadManager is
     * unavailable or has no row for the id. Keys:
     * {@code {status, received, total, path, reason}}; {@code total} is
     * {@code -1} when the column is missing.
     */
    private Map<String, Object> query(
            Context appContext,
            long downloadId) {
        Object service = appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (!(service instanceof DownloadManager)) {
            return null;
        }
        DownloadManager manager = (DownloadManager) service;
        Cursor queried;
        try {
            // A failing query is treated like a missing service and yields null.
            queried = manager.query(new DownloadManager.Query().setFilterById(downloadId));
        } catch (Throwable e) {
            queried = null;
        }
        if (queried == null) {
            return null;
        }
        // try-with-resources closes the cursor on every path, including the early return when the
        // filter matched no row.
        try (Cursor cursor = queried) {
            if (!cursor.moveToFirst()) return null;
            int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int receivedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            int totalIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int localUriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
            int reasonIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
            // Each column is read only if present. A missing status column gives -1, which
            // normalizeStatus reports as ST_FAILED, while failureReason returns "" because -1 is
            // not the raw failed status.
            int status = statusIndex >= 0 ? cursor.getInt(statusIndex) : -1;
            long received = receivedIndex >= 0 ? cursor.getLong(receivedIndex) : 0L;
            long total = totalIndex >= 0 ? cursor.getLong(totalIndex) : -1L;
            String localUri = localUriIndex >= 0 ? cursor.getString(localUriIndex) : null;
            int reason = reasonIndex >= 0 ? cursor.getInt(reasonIndex) : 0;

            Map<String, Object> snapshot = new LinkedHashMap<>();
            snapshot.put("status", normalizeStatus(status));
            snapshot.put("received", received);
            snapshot.put("total", total);
            // destPaths has no entry for ids not started by start since the map was created; with
            // no file URI either, resolvePath then returns "".
            snapshot.put("path", resolvePath(localUri, destPaths.get(downloadId)));
            snapshot.put("reason", failureReason(status, reason));
            return snapshot;
        }
    }

    private boolean cancel(
            Context appContext,
            long downloadId) {
        Object service = appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (!(service instanceof DownloadManager)) {
            return false;
        }
        DownloadManager manager = (DownloadManager) service;
        // The recorded path is dropped before removal is attempted, so later queries of this id no
        // longer fall back to it, even if removal fails.
        destPaths.remove(downloadId);
        int removed;
        try {
            removed = manager.remove(downloadId);
        } catch (Throwable e) {
            removed = 0;
        }
        // DownloadManager.remove returns the number of downloads removed; a count of 0 or an
        // exception gives false.
        return removed > 0;
    }

    /**
     * Turns a {@code file://} local URI into an absolute path, falling back to
     * the recorded destination, or "" when neither is known.
     */
    private String resolvePath(
            String localUri,
            String recorded) {
        if (localUri != null && !isBlank(localUri) && localUri.startsWith("file://")) {
            return Uri.parse(localUri).getPath();
        }
        if (recorded != null) {
            return recorded;
        }
        return "";
    }

    /** User-facing failure text; empty unless the raw status is a failure. */
    private String failureReason(
            int status,
            int reason) {
        // Only a raw STATUS_FAILED produces text; every other status gives "".
        if (status != DownloadManager.STATUS_FAILED) return "";
        if (reason == DownloadManager.ERROR_CANNOT_RESUME) return "连接超时";
        if (reason == DownloadManager.ERROR_DEVICE_NOT_FOUND) return "存储设备不可用";
        if (reason == DownloadManager.ERROR_FILE_ALREADY_EXISTS) return "目标文件已存在";
        if (reason == DownloadManager.ERROR_HTTP_DATA_ERROR) return "网络传输错误";
        if (reason == DownloadManager.ERROR_INSUFFICIENT_SPACE) return "存储空间不足";
        if (reason == DownloadManager.ERROR_TOO_MANY_REDIRECTS) return "重定向次数过多";
        if (reason == DownloadManager.ERROR_UNHANDLED_HTTP_CODE
                || reason == DownloadManager.ERROR_HTTP_DATA_ERROR) return "服务器返回异常";
        if (reason == DownloadManager.ERROR_UNKNOWN) return "未知错误";
        // Reasons not matched above are shown with their number: values of 400 or more get the
        // server-returned text, so 404 yields that text followed by 404, while 2 yields the
        // generic failure text with (2).
        return reason >= 400 ? "服务器返回 " + reason : "下载失败（" + reason + "）";
    }

    /** Maps DownloadManager's raw status to the normalized status values. */
    private int normalizeStatus(int rawStatus) {
        // Every value outside the four listed statuses, including STATUS_FAILED and the -1 used
        // for a missing column, maps to ST_FAILED (5).
        switch (rawStatus) {
            case DownloadManager.STATUS_PENDING:
                return ST_PENDING;
            case DownloadManager.STATUS_RUNNING:
                return ST_RUNNING;
            case DownloadManager.STATUS_PAUSED:
                return ST_PAUSED;
            case DownloadManager.STATUS_SUCCESSFUL:
                return ST_SUCCESS;
            default:
                return ST_FAILED;
        }
    }

    /**
     * Returns true for the empty string; callers must rule out null first, since value.length() is
     * read directly.
     */
    private static boolean isBlank(String value) {
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isWhitespace(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
