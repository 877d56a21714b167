package insets;

import java.util.ArrayList;

/** Counts running insets animations; listeners are told when none is left. */
public class InsetsCallback {
    public int activeCount;
    public final ArrayList listeners = new ArrayList<>();
}
