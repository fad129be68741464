package core

import android.location.Location
import app.auth.DialogUtils
import app.session.BeneficiaryFieldKeys
import com.elnolio.activity.ParentActivity
import views.DialogHelper

/**
 * Current-location result of ParentActivity.requestLocation: stores the fix, closes the loader and
 * runs the waiting action; without a fix the user is asked to switch location on.
 */
class LocationSuccessAction(val kind: Int, private val callback: () -> Any?, private val activity: ParentActivity) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        val loader = DialogHelper.dialog
        if (loader != null && loader.isShowing) loader.dismiss()
        if (location == null) {
            DialogUtils.showStatusDialog(2, activity, "Location!", "Unable to get current location, please turn on the device location and try again.")
            return
        }
        BeneficiaryFieldKeys.setLocation(location.latitude.toString(), location.longitude.toString(), location.accuracy.toString())
        callback()
    }
}
