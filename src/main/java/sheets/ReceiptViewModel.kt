package sheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * UPI-ATM onboarding bottom sheet ("sheet_type" ONBOARD/KYC/INPUT/QR/CHANGE_MOB). The reply handler
 * moves it on with setStep and the PID keys; callback is the activity's sheet callback.
 */
open class ReceiptViewModel : BottomSheetDialogFragment() {
    @JvmField var callback: Any? = null
    @JvmField var pidWadh: String = ""
    @JvmField var refKey: String = ""
    @JvmField var step = 1

    open fun setStep(newStep: Int) {
        step = newStep
    }

    fun dismissSheet() = dismissAllowingStateLoss()
}
