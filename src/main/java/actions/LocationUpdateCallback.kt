package actions

import app.session.BeneficiaryFieldKeys
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/** Keeps the last known location (sent with AEPS/DMR requests) up to date. */
class LocationUpdateCallback : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        result.lastLocation?.let { BeneficiaryFieldKeys.setLocation(it.latitude.toString(), it.longitude.toString(), it.accuracy.toString()) }
    }
}
