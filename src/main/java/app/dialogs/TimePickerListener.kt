/*
 * Copies the time chosen in a TimePickerDialog into the shared AddDivideDialog calendar, then
 * redraws its time text.
 */
package app.dialogs

import android.app.TimePickerDialog
import android.widget.TimePicker
import java.util.Calendar

internal class TimePickerListener(
    private val dialog: AddDivideDialog
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(
        timePicker: TimePicker?,
        hour: Int,
        minute: Int
    ) {
        // The picker always reports hour in the 0–23 range, so it goes into HOUR_OF_DAY.
        dialog.calendar.set(Calendar.HOUR_OF_DAY, hour)
        dialog.calendar.set(Calendar.MINUTE, minute)
        dialog.updateTimeText()
    }
}
