package actions

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.elnolio.activity.ParentActivity

/** Back on a screen: closes the search box if open, otherwise the screen. */
class ParentBackCallback(enabled: Boolean, private val activity: ParentActivity, private val owner: ParentActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.searchInput.visibility == View.VISIBLE) {
            activity.toggleSearchBox(activity.searchInput, false)
        } else {
            owner.finish()
        }
    }
}
