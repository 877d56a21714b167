package support;

import android.graphics.Insets;

public final class InsetsMath {
    private InsetsMath() {}

    /** The larger inset of a and b on each side. */
    public static Insets combine(Insets a, Insets b) {
        return Insets.max(a, b);
    }
}
