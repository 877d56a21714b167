package viewcore;

import android.view.WindowInsets;

/** Window insets; the platform insets do the work. */
public class WindowInsetsCompat {
    public final WindowInsets impl;

    public WindowInsetsCompat(WindowInsets impl) {
        this.impl = impl;
    }
}
