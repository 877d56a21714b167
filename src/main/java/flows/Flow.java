package flows;

import kotlin.coroutines.Continuation;

/** A cold stream: collect hands each value to the collector and returns when the stream ends. */
public interface Flow {
    Object collect(FlowCollector collector, Continuation continuation);
}
