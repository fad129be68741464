package app.handlers

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/** MaterialDatePicker positive-button listener handing the selection to a function. */
class DatePickerListenerWrapper(private val onPicked: (Long?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long?) {
        onPicked(selection)
    }
}
