package df

import com.elnolio.activity.ParentActivity
import kotlinx.coroutines.CoroutineScope

/** UPI-ATM KYC status "4" (kind 3): the onboarding sheet moves on to its QR step (sheet type 4). */
class UpiStepAction(private val kind: Int, private val activity: ParentActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sheet = activity.biometricSheet
        if (sheet != null) sheet.setStep(4) else activity.showBiometricSheet(4)
    }
}
