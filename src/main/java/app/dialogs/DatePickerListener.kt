/*
 * Copies the date chosen in a DatePickerDialog into the shared AddDivideDialog calendar, then
 * redraws its date text.
 */
package app.dialogs

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar

internal class DatePickerListener(
    private val dialog: AddDivideDialog
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(
        datePicker: DatePicker?,
        year: Int, month: Int, dayOfMonth: Int
    ) {
        dialog.calendar.set(Calendar.YEAR, year)
        // The picker's month is zero-based, like Calendar.MONTH, so it is passed unchanged.
        dialog.calendar.set(Calendar.MONTH, month)
        dialog.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        dialog.updateDateText()
    }
}
