package flows;

import kotlin.coroutines.Continuation;

/** A cold stream: f hands each value to the collector and returns when the stream ends. */
public interface Flow {
    Object f(FlowCollector collector, Continuation continuation);
}
