package actions

import app.session.ApiCallType
import com.elnolio.activity.ParentActivity
import navigation.NavigationListener
import java.util.HashMap

/**
 * Menu results that open no screen: change SMS PIN / password open the setting dialog, redeem opens
 * the redeem sheet; anything else goes to the caller's listener.
 */
class NavigationResultAction(private val activity: ParentActivity, private val listener: NavigationListener, val kind: Int) : oe.ActionCallback {
    override fun execute(type: ApiCallType, params: HashMap<*, *>?) {
        when (type) {
            ApiCallType.CHANGE_SMS, ApiCallType.CHANGE_PASS -> activity.showSettingDialog(type)
            ApiCallType.REDEEM -> activity.showRedeemDialog()
            else -> listener.onNavigation(type, params)
        }
    }
}
