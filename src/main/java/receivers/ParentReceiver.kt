package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.elnolio.activity.ParentActivity
import merchant.mr.ApiClient
import service.ServiceType

/**
 * kind 0: location providers changed -> when location is switched off, ask for it again (permission
 * check / dialog). kind 1: "<package>.ACTION_BALANCE_REFRESH" -> silent balance request (BAL), handled
 * as BALANCE by ActivityActionHandler.
 */
class ParentReceiver(private val activity: ParentActivity, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 0) {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            if (manager != null && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                activity.checkLocationPermission()
            }
        } else {
            activity.cmnApiCallType = app.session.ApiCallType.BALANCE
            ApiClient.sendRequest(activity.apiCallerPrimary, activity, "<REQTYPE>BAL</REQTYPE>", "GetBalance", ServiceType.SERVICE, false, 32)
        }
    }
}
