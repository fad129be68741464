package a2

import app.handlers.fetchAccountState
import com.elnolio.activity.ParentActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launch block of MemberListActivity: each emission of the stored members goes to the callback (kind unused). */
class ActivityCoroutine(
    private val activity: ParentActivity,
    private val callback: (Any?) -> Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.fetchAccountState { callback(it) }
    }
}
