package browser;

import android.app.ActivityOptions;

public final class ActivityOptionsApi36 {
    private ActivityOptionsApi36() {}

    /**
     * Lets touches outside a partial Custom Tab reach the app below. The method is new in API 36,
     * which android-all 35 lacks, so it is called by reflection.
     */
    public static void setBackgroundInteractionEnabled(ActivityOptions options, boolean enabled) {
        try {
            ActivityOptions.class.getMethod("setAllowPassThroughOnTouchOutside", boolean.class)
                    .invoke(options, enabled);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
