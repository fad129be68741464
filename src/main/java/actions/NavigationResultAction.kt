package actions

import app.session.ApiCallType
import com.elnolio.activity.ParentActivity
import navigation.NavigationListener
import service.ServiceType
import java.util.HashMap

/**
 * Menu results that open no screen: change SMS PIN / password open the setting dialog, redeem opens
 * the redeem sheet, the earning report asks for the totals; anything else goes to the caller's listener.
 */
class NavigationResultAction(private val activity: ParentActivity, private val listener: NavigationListener, val kind: Int) : oe.ActionCallback {
    override fun execute(type: ApiCallType, params: HashMap<*, *>?) {
        when (type) {
            ApiCallType.CHANGE_SMS, ApiCallType.CHANGE_PASS -> activity.showSettingDialog(type)
            ApiCallType.REDEEM -> activity.showRedeemDialog()
            // The earning report's dates from the filter sheet; ActivityActionHandler shows the totals.
            ApiCallType.EARNING -> {
                activity.cmnApiCallType = type
                activity.apiCallerPrimary.request(activity, "<REQTYPE>EARNING</REQTYPE><FDT>" + params?.get("KEY_FROM_DT") + "</FDT><TDT>"
                        + params?.get("KEY_TO_DT") + "</TDT>", "GetEarningReport", ServiceType.SERVICE)
            }
            else -> listener.onNavigation(type, params)
        }
    }
}
