package collectors

import kotlinx.coroutines.flow.FlowCollector

/** Flow collector that hands every value on to the downstream collector (target). */
class ForwardingCollector(val kind: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (target as FlowCollector<Any?>).emit(value)
    }
}
