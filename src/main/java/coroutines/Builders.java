package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class Builders {
    private Builders() {}

    /** Runs block in the given context and suspends the caller until it is done. */
    public static Object withContext(ContextElement element, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(element.context, block, continuation);
    }
}
