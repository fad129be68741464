@file:JvmName("ProfileStates")

package app.handlers

import androidx.lifecycle.lifecycleScope
import com.elnolio.activity.ProfileActivity
import com.google.android.material.datepicker.e
import kotlinx.coroutines.launch

/** Stored states (after GetStateList) fill the edit-profile sheet's state spinner. */
fun fillProfileStates(activity: ProfileActivity, binding: e) {
    activity.lifecycleScope.launch {
        activity.fetchStateModel { list ->
            val states = (list as? List<*>).orEmpty().filterIsInstance<models.StateModel>()
            binding.h.setItems(states.map { it.name }, states.map { it.id }, "Select State")
        }
    }
}
