package app.alert

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.widget.Button

/**
 * The NP module's confirm alert (AwesomeDialog's info dialog, here the d7.k_2 stand-in): title, message,
 * coloured icon circle, a positive and an optional negative button.
 */
class AlertBuilder(context: Context) {
    private val alert = d7.k_2(context)
    @JvmField val dialog: Dialog? = alert.b as Dialog
    @JvmField val negativeButton: Button? = alert.i as Button?

    fun setTitle(title: String?) { alert.l(title ?: "") }
    fun setMessage(message: String?) { alert.d(message ?: "") }
    fun setBackgroundColor(colorRes: Int) { alert.b(colorRes) }
    fun setIcon(drawableRes: Int) { alert.c(drawableRes) }
    fun setPositiveText(text: String) { alert.i(text) }
    fun setPositiveColor(colorRes: Int) { alert.k(colorRes) }
    /** White positive text. */
    fun buildPositive() { alert.j() }
    /** Shows the negative button (grey). */
    fun prepare() { alert.g() }
    /** White negative text. */
    fun configure() { alert.f() }
    fun setOnPositive(action: Any) { alert.h(closure(action)) }
    fun setOnNegative(action: Any) { alert.e(closure(action)) }
    fun show() { alert.m() }

    // The same steps under the names the NP reply handlers (qualelin ActionHandler) call them.
    fun setButtonColor(colorRes: Int) = setPositiveColor(colorRes)
    fun applyButtonStyle() = buildPositive()
    fun showNegativeButton() = prepare()
    fun setNegativeStyle() = configure()
    fun setPositiveListener(action: Any) = setOnPositive(action)
    fun setNegativeListener(action: Any) = setOnNegative(action)

    /** A button action: an AwesomeDialog closure, a dialog click listener or a plain function. */
    private fun closure(action: Any) = sd.ActionListener {
        when (action) {
            is sd.ActionListener -> action.s()
            is DialogInterface.OnClickListener -> action.onClick(dialog, DialogInterface.BUTTON_NEUTRAL)
            is Function0<*> -> action()
        }
    }
}
