package app.handlers

import androidx.lifecycle.lifecycleScope
import com.elnolio.activity.RegistrationActivity
import kotlinx.coroutines.launch

/** Kind 1: once the state list is stored (TypedDelegate.onCallType STATE), the stored states fill the registration state spinner. */
class ActionCallback(private val activity: RegistrationActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.fetchStateModel { list ->
                val states = (list as? List<*>).orEmpty().filterIsInstance<models.StateModel>()
                activity.getBinding().spState.setItems(states.map { it.name }, states.map { it.id }, "Select State")
            }
        }
    }
}
