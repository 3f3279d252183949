/*
 * Applies the day chosen in the from-date picker to the owning DateFilterFragment. It updates the
 * fragment's from calendar, sets the range start to midnight of that day in milliseconds, and
 * shows the formatted date in the from field.
 */
package com.callaTra.callaTra.reports.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.callaTra.callaTra.R
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar

/**
 * Date set listener for the from date picker
 */
internal class FromDateListener(private val fragment: DateFilterFragment) : DatePickerDialog.OnDateSetListener {

    /**
     * Called when the user has picked a date.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        fragment.fromDateCalendar.set(Calendar.YEAR, year)
        fragment.fromDateCalendar.set(Calendar.MONTH, month)
        fragment.fromDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        // The month is zero-based, as DatePickerDialog delivers it, so month 0 is January. The new
        // Calendar uses the default time zone.
        fragment.dateRange.startTime = Calendar.getInstance().run {
            set(year, month, dayOfMonth, 0, 0, 0)
            timeInMillis
        }

        fragment.requireView()
            .findViewById<TextInputEditText>(R.id.edt_from_date)
            .setText(fragment.dateFormat
                .format(fragment.fromDateCalendar.time))
    }
}
