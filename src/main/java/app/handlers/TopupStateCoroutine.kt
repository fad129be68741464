package app.handlers

import com.elnolio.activity.ParentActivity
import app.session.UserSession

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
