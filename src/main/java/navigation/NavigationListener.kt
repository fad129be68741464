package navigation

import java.util.HashMap
import app.session.ApiCallType

/** Told what a menu asked for when it opened no screen itself (see oe.ActionCallback). */
interface NavigationListener {
    fun onNavigation(type: ApiCallType, params: HashMap<*, *>?)
}
