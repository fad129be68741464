package app.permission

import android.Manifest
import app.model.PermissionItem
import com.elnolio.R

/** The permissions the app asks for on first start (PermissionDialogFragment) and before location use. */
object PermissionCatalog {
    @JvmField
    val location = PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "Location",
        "Needed to send your location with transactions, as the service rules require.",
        "Location permission is required to continue. Please allow it in the app settings.", R.drawable.ic_location, true)

    @JvmField
    val primaryPermission = location

    @JvmField
    val defaultItems: List<PermissionItem> = listOf(
        location,
        PermissionItem(Manifest.permission.CAMERA, "Camera", "Needed to capture KYC documents.",
            "Camera permission is needed to capture documents. Please allow it in the app settings.", R.drawable.ic_camera, false),
        PermissionItem(Manifest.permission.POST_NOTIFICATIONS, "Notifications", "Needed to show transaction and news alerts.",
            "Notification permission lets the app show alerts. Please allow it in the app settings.", R.drawable.ic_notification, false)
    )
}
