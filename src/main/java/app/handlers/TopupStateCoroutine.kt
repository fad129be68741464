package app.handlers

import com.elnolio.activity.ParentActivity
import app.session.SessionPrefs as UserSession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun ParentActivity.loadTopupState() {
    // Only clears the stored topup states; returns once that call finishes.
    cmnRepository.clearTopupStates()
}

// The shared flow never completes, so this only ends when the coroutine is cancelled.
internal suspend fun ParentActivity.loadTopupRecords() {
    UserSession.balanceHolder.sink.collect { item ->
        updateBalance(item)
    }
}

/** Shows the latest balance in the toolbar's balance text. */
private fun ParentActivity.updateBalance(item: Any?) {
    balanceText.text = item?.toString()
}

/**
 * The two bodies above as a launchable block (kind 0 clears the stored member rows before a new member list,
 * any other kind follows the balance).
 */
class TopupStateCoroutine(private val activity: ParentActivity, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) activity.loadTopupState() else activity.loadTopupRecords()
    }
}
