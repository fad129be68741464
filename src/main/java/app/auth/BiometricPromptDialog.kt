package app.auth

import android.app.Activity
import dialogs.BiometricAuthDialog

/** App-lock prompt shown when MyApp.loadingState turns true (ActivityActionHandler 6); not cancelable. */
class BiometricPromptDialog : BiometricAuthDialog() {
    @JvmField var host: Activity? = null

    @JvmField var cancelable = false

    override fun onStart() {
        isCancelable = cancelable
        super.onStart()
    }
}
