package navigation

import java.util.HashMap
import app.session.ApiCallType

/** Default listener of ParentActivity.openNavigation: nothing more to do. */
class NoOpNavigationListener(val kind: Int) : NavigationListener {
    override fun onNavigation(type: ApiCallType, params: HashMap<*, *>?) {}
}
