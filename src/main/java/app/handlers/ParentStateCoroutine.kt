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
