/*
 * Handles the end of the range in the same way as the from-date listener: the chosen day updates
 * the fragment's to calendar, becomes the range end time and is shown in the to field.
 */
package com.callaTra.callaTra.reports.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.callaTra.callaTra.R
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar

/**
 * Date set listener for the to date picker
 */
internal class ToDateListener(private val fragment: DateFilterFragment) : DatePickerDialog.OnDateSetListener {

    /**
     * Called when the user has picked a date.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        fragment.toDateCalendar.set(Calendar.YEAR, year)
        fragment.toDateCalendar.set(Calendar.MONTH, month)
        fragment.toDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        // Ending at 23:59:59 keeps the picked day itself inside the range, so choosing the same
        // day in both pickers still covers that whole day.
        fragment.dateRange.endTime = Calendar.getInstance().run {
            set(year, month, dayOfMonth, 23, 59, 59)
            timeInMillis
        }

        fragment.requireView()
            .findViewById<TextInputEditText>(R.id.edt_to_date)
            .setText(fragment.dateFormat
                .format(fragment.toDateCalendar.time))
    }
}
