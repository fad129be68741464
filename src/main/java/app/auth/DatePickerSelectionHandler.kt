package app.auth

import java.util.Date

/** Date picked in the filter sheet's MaterialDatePicker (UTC millis) handed on as a Date. */
class DatePickerSelectionHandler(
    private val onSelected: (Date) -> Unit,
    private val fragment: FilterReportFragment,
    private val isPastDate: Boolean
) : (Long?) -> Unit {
    override fun invoke(selection: Long?) {
        if (selection != null) onSelected(Date(selection))
    }
}
