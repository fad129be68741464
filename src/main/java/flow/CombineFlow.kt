/*
 * Collects in one of three ways, chosen by kind. Kind 0 runs a builder block against a
 * SafeCollector. Kind 1 combines an array of flows and emits each set of latest values as a List.
 * Any other kind collects the source flow through a ForwardingCollector. The suppressions permit
 * the kotlinx.coroutines internals used here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package flow

import collectors.ForwardingCollector
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.combineInternal

class CombineFlow(val kind: Int, val source: Any) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                // SafeCollector checks that emissions stay in the collecting context. The finally
                // releases its intercepted continuation even when the block throws.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }

            1 -> {
                val flows = source as Array<Flow<Any?>>
                // For two flows whose latest values are 1 and x, each combined emission is the
                // list [1, x].
                collector.combineInternal(flows, { arrayOfNulls<Any?>(flows.size) }, { emit(it.toList()) })
            }

            else -> (source as Flow<Any?>).collect(ForwardingCollector(12, collector))
        }
    }

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(0, block)
}
