package app.handlers

import com.elnolio.activity.ProfileActivity
import com.google.android.material.datepicker.e
import kotlinx.coroutines.CoroutineScope

/**
 * Edit-profile sheet opened (kind 1): asks for the state list; the reply fills the sheet's state spinner through
 * the screen's dialogSelector.
 */
class ProfileClickListener(private val activity: ProfileActivity, private val binding: e, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.fetchStateList()
    }
}
