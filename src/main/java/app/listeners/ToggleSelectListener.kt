package app.listeners

import android.view.View
import android.widget.RadioButton

/** Complaint dialog radios: kind 0 shows the register form, kind 1 the track form; the other radio is cleared. */
class ToggleSelectListener(
    private val registerLayout: View,
    private val trackLayout: View,
    private val registerRadio: RadioButton,
    private val trackRadio: RadioButton,
    private val holder: Any?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val register = kind == 0
        registerLayout.visibility = if (register) View.VISIBLE else View.GONE
        trackLayout.visibility = if (register) View.GONE else View.VISIBLE
        registerRadio.isChecked = register
        trackRadio.isChecked = !register
    }
}
