package scheduling;

import coroutines.ContextElement;
import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcher extends ContextElement {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    private IoDispatcher() {
        super(kotlinx.coroutines.Dispatchers.getIO());
    }

    /** A view of the IO pool that runs at most parallelism tasks at once. */
    public ContextElement limitedParallelism(int parallelism) {
        return new ContextElement(((CoroutineDispatcher) context).limitedParallelism(parallelism, null));
    }
}
