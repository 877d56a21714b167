package windowlisteners;

import android.app.Activity;
import java.util.function.Consumer;

/** Receives layout info of one activity; lastInfo is the latest it got. */
public class LayoutListener {
    public final Activity activity;
    public final Consumer consumer;
    public windowlayout.WindowLayoutInfo lastInfo;

    public LayoutListener(Activity activity, Consumer consumer) {
        this.activity = activity;
        this.consumer = consumer;
    }
}
