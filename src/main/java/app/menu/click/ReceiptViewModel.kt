package app.menu.click

import android.app.Activity

/** Owner of a date field (MenuClickListener action 0): the screen the picker opens on, and where the date goes. */
interface ReceiptViewModel {
    fun P(): Activity
    fun onDateSet(year: Int, month: Int, dayOfMonth: Int)
}

/** Hands the picked date to the field's owner. */
class DateSetListener(private val viewModel: ReceiptViewModel) : android.app.DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: android.widget.DatePicker?, year: Int, month: Int, dayOfMonth: Int) =
        viewModel.onDateSet(year, month, dayOfMonth)
}
