/*
 * Handles clicks for OtpDialog, with kind choosing the action: 0 validates the input at binding.l
 * and passes its text to the listener's onError, 1 pastes digits from the clipboard into that
 * input, 2 clears errors, and any other kind calls the listener's onSuccess with the dialog.
 */
package app.auth

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

class OtpDialogListener(
    private val owner: OtpDialog,
    private val kind: Int,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // Errors are reset and the listener is told only when validate(true) passes.
                if ((owner.binding.l as com.elnolio.customViews.SmartInputField).validate(true)) {
                    owner.resetErrors()
                    owner.listener?.onError((owner.binding.l as com.elnolio.customViews.SmartInputField).getText())
                }
            }
            1 -> {
                val clipboard = owner.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                var extractedOtp = ""
                if (clipboard.hasPrimaryClip()) {
                    val primaryClip = clipboard.primaryClip
                    if (primaryClip != null && primaryClip.itemCount != 0) {
                        val clipText = primaryClip.getItemAt(0)
                            .coerceToText(owner.requireContext()).toString()
                        if (clipText.isNotEmpty()) {
                            // Takes the first run of 4 to 8 digits: "code 12345678901" gives
                            // "12345678", and "pin 123" gives nothing.
                            extractedOtp = Regex("\\d{4,8}").find(clipText)?.value ?: ""
                        }
                    }
                }
                // An empty result still overwrites the input below, clearing any text already
                // typed there.
                if (extractedOtp.isEmpty()) {
                    Toast.makeText(
                        owner.requireContext(),
                        "No OTP Found In Clipboard",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                (owner.binding.l as com.elnolio.customViews.SmartInputField).setText(extractedOtp)
            }
            2 -> {
                owner.resetErrors()
            }
            else -> {
                owner.listener?.onSuccess(owner)
            }
        }
    }
}
