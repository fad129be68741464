package biometric

import android.app.Activity
import androidx.biometric.BiometricManager

/** Whether the device can show a biometric (or device credential) prompt, and why not. */
class BiometricAuthManager(private val activity: Activity) {
    private val authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL

    private fun status() = BiometricManager.from(activity).canAuthenticate(authenticators)

    fun canAuthenticate(): Boolean = status() == BiometricManager.BIOMETRIC_SUCCESS

    fun isAvailable(): Boolean = canAuthenticate()

    fun errorMessage(): String = when (status()) {
        BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> "This device has no biometric hardware."
        BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> "Biometric hardware is currently unavailable."
        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> "No fingerprint or screen lock is set up on this device."
        else -> "Biometric authentication is not available."
    }
}
