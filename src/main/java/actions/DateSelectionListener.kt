package actions

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import wrappers.FunctionAdapter

/** Passes the date picked in a MaterialDatePicker (UTC millis) on to the screen's callback. */
class DateSelectionListener(private val action: FunctionAdapter, val kind: Int) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long) {
        action.fn(selection)
    }
}
