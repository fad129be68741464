package dialogs

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.auth.ReceiptCallbacks
import com.elnolio.MyApp

/**
 * Biometric unlock: shows the system biometric prompt for the hosting activity. Success calls
 * callback.onDone(); an error calls callback.showMessage(). Without a callback (app lock) success
 * clears MyApp.loadingState.
 */
open class BiometricAuthDialog : DialogFragment() {
    @JvmField var callback: ReceiptCallbacks? = null
    @JvmField var isManual = false
    @JvmField var statusText: TextView? = null
    @JvmField var fingerprintIcon: ImageView? = null

    /** Shows the auth view as ready for a touch (dialog shown, icon tapped). */
    fun animateToReady() {
        statusText?.text = "Touch the fingerprint sensor"
        fingerprintIcon?.animate()?.alpha(1f)?.scaleX(1f)?.scaleY(1f)?.setDuration(300)
    }

    fun dismissDialog() = dismissAllowingStateLoss()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(activity), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                dismissAllowingStateLoss()
                val cb = callback
                if (cb != null) cb.onDone() else MyApp.loadingState.value = false
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                dismissAllowingStateLoss()
                callback?.showMessage(errString.toString())
                if (!isManual && errorCode != BiometricPrompt.ERROR_USER_CANCELED) activity.finishAffinity()
            }
        })
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder().setTitle("Unlock")
                .setSubtitle("Confirm your identity to continue")
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                .build()
        )
    }
}
