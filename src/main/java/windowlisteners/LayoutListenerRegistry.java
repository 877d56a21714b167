package windowlisteners;

import java.util.concurrent.CopyOnWriteArrayList;

/** Window layout listeners; safe to change while being iterated. */
public class LayoutListenerRegistry {
    public final CopyOnWriteArrayList<LayoutListener> listeners = new CopyOnWriteArrayList<>();
}
