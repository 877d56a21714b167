package viewcore;

import android.view.WindowInsetsAnimation;

/** Insets animation; the platform animation does the work. */
public class InsetsAnimation {
    public final WindowInsetsAnimation impl;

    public InsetsAnimation(WindowInsetsAnimation impl) {
        this.impl = impl;
    }
}
