// Stand-in for the shared_preferences plug-in's generated options class, which can't be had here.
package io.flutter.plugins.sharedpreferences;

public final class SharedPreferencesPigeonOptions {
    private final String fileName;

    /** fileName null means the app's default preferences file. */
    public SharedPreferencesPigeonOptions(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
