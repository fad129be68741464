package app.menu.click

import android.os.SystemClock
import android.view.View

/**
 * Click listener shared app-wide. Kind 3 closes the NP complaint dialog. Kind 1 (and the one-argument form) hands the view to a `(View) -> Unit`,
 * ignoring a second tap within 500 ms.
 */
class ClickListenerWrapper(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnClickListener {
    constructor(onClick: (View) -> Unit) : this(1, onClick)

    private var lastClick = 0L

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < 500) return
        lastClick = now
        when (kind) {
            3 -> (target as app.listeners.ApiHolder).dialog?.dismiss()
            6 -> NpClickActions.submitCreditCard(target as com.nornenix.NPIPCreditCardActivity)
            8 -> NpClickActions.addSelfBank(target as com.nornenix.NPSelfBank)
            9 -> NpClickActions.pickOperator(target as com.nornenix.NPUtilitytransactionReport)
            else -> (target as Function1<View, Any?>).invoke(v)
        }
    }
}
