package y2

import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.controllers.BatteryChargingController
import androidx.work.impl.constraints.controllers.BatteryNotLowController
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.controllers.NetworkConnectedController
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController
import androidx.work.impl.constraints.controllers.StorageNotLowController
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker

/** WorkManager's battery, storage and network ConstraintControllers, merged under one shrunk name; kind picks one
 * (0 BatteryCharging, 1 BatteryNotLow, 2 NetworkConnected, 3 NetworkUnmetered, 4 StorageNotLow). */
@Suppress("UNCHECKED_CAST")
fun a_2(tracker: ConstraintTracker<*>, kind: Int = 1): ConstraintController<*> = when (kind) {
    0 -> BatteryChargingController(tracker as ConstraintTracker<Boolean>)
    2 -> NetworkConnectedController(tracker as ConstraintTracker<NetworkState>)
    3 -> NetworkUnmeteredController(tracker as ConstraintTracker<NetworkState>)
    4 -> StorageNotLowController(tracker as ConstraintTracker<Boolean>)
    else -> BatteryNotLowController(tracker as BatteryNotLowTracker)
}
