package insets;

import java.util.ArrayList;

/** The insets callbacks that animation events are dispatched to. */
public class InsetsDispatcher {
    public final ArrayList<InsetsCallback> callbacks = new ArrayList<>();
}
