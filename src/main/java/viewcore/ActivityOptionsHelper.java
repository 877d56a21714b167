package viewcore;

import android.app.ActivityOptions;

public final class ActivityOptionsHelper {
    private ActivityOptionsHelper() {}

    /** API 34: the browser is not told who launched the Custom Tab. */
    public static void applyApi34(ActivityOptions options) {
        options.setShareIdentityEnabled(false);
    }
}
