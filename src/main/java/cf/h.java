package cf;

import kotlin.coroutines.Continuation;

/** kotlinx.coroutines.flow.FlowCollector under its shrunk name: k = emit. */
public interface h extends kotlinx.coroutines.flow.FlowCollector<Object> {
    Object k(Object value, Continuation completion);

    @Override
    default Object emit(Object value, Continuation completion) { return k(value, completion); }
}
