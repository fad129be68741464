package actions

import android.app.Dialog
import android.view.View

/** Click action that closes the dialog it was made for (image viewer cancel, redeem cancel). */
class DialogDismissAction(private val dialog: Dialog, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = dialog.dismiss()
}

typealias RedeemDismissAction = DialogDismissAction
