package coroutines;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context that suspend tasks are sent to. */
public class ContextElement {
    public final CoroutineContext context;

    public ContextElement(CoroutineContext context) {
        this.context = context;
    }
}
