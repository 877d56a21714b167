package prefs;

import flows.FlowCollector;
import holders.FlowState;
import kotlin.coroutines.Continuation;

/** Maps each upstream value with the mapper, records it in the state and hands it downstream. */
public final class MappingCollector implements FlowCollector {
    private final FlowCollector downstream;
    private final FlowState state;
    private final ValueMapper mapper;

    public MappingCollector(FlowCollector downstream, FlowState state, ValueMapper mapper) {
        this.downstream = downstream;
        this.state = state;
        this.mapper = mapper;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object mapped = mapper.map(value);
        state.record(mapped);
        return downstream.emit(mapped, continuation);
    }
}
