package scheduling;

import coroutines.ContextElement;

public final class DefaultDispatcher extends ContextElement {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    private DefaultDispatcher() {
        super(kotlinx.coroutines.Dispatchers.getDefault());
    }
}
