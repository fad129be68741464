/*
 * A collector with three behaviours, fixed by the constructor used. Kind 0 drops values while a
 * predicate holds, kind 1 re-emits into a stored coroutine context without dispatching, and kind 2
 * runs a Room block for each incoming value and emits its result. state, target and action mean
 * different things per kind, and emit casts them back to the shapes its constructor stored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package flow

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

class TransformFlow : FlowCollector<Any?> {
    val kind: Int
    /**
     * Per kind, this holds the shared BooleanRef (0), the emit context (1) or the RoomDatabase
     * (2).
     */
    val state: Any
    /**
     * For kinds 0 and 2 this is the downstream collector. For kind 1 it holds the thread-context
     * elements of the emit context.
     */
    val target: Any
    /**
     * Holds the predicate (0), a lambda that emits downstream (1) or the query block (2).
     */
    val action: Function<*>

    constructor(downstream: FlowCollector<Any?>, database: RoomDatabase, block: (SQLiteConnection) -> Any?) {
        kind = 2
        target = downstream
        state = database
        action = block
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Values are skipped while the predicate holds; after its first failure all pass.
                val matched = state as Ref.BooleanRef
                if (matched.element) {
                    (target as FlowCollector<Any?>).emit(value)
                    return
                }
                // Example: with the predicate value < 3 and input 1, 2, 5, 1, the first two are
                // dropped and 5 and 1 are emitted. The flag lives in a caller-supplied Ref and is
                // never reset here.
                if ((action as suspend (Any?) -> Boolean)(value)) {
                    return
                }
                matched.element = true
                (target as FlowCollector<Any?>).emit(value)
            }

            // Emits downstream in the stored context without dispatching.
            1 -> withContextUndispatched(state as CoroutineContext, value, target, action as suspend (Any?) -> Unit)

            else -> {
                // Runs the query block for every change notification and emits its result.
                val result = performSuspending(state as RoomDatabase, true, false, action as (SQLiteConnection) -> Any?)
                (target as FlowCollector<Any?>).emit(result)
            }
        }
    }

    constructor(matched: Ref.BooleanRef, downstream: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) {
        kind = 0
        state = matched
        target = downstream
        action = predicate
    }

    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) {
        kind = 1
        state = emitContext
        // The thread-context elements are computed once here and reused by every emit, rather than
        // for each value.
        target = threadContextElements(emitContext)
        val emitRef: suspend (Any?) -> Unit = { downstream.emit(it) }
        action = emitRef
    }
}
