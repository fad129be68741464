package app.handlers

import com.elnolio.activity.ParentActivity

/**
 * The handler runs for every emitted list, receiving it untyped as Any?.
 */
internal suspend fun ParentActivity.fetchAccountState(handler: suspend (Any?) -> Unit) {
    cmnRepository.queryAllMembers().collect { members ->
        handler(members)
    }
}

internal suspend fun ParentActivity.fetchStateModel(handler: suspend (Any?) -> Unit) {
    cmnRepository.queryStateModels().collect { stateList ->
        handler(stateList)
    }
}

/** The two bodies above as a launchable block: kind 0 follows the stored members, any other kind the stored states. */
class ParentStateCoroutine(
    private val activity: ParentActivity,
    private val handler: suspend (Any?) -> Unit,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (kind == 0) activity.fetchAccountState(handler) else activity.fetchStateModel(handler)
    }
}
