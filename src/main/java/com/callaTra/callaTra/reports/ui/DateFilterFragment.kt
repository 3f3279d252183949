/*
 * Lets the user pick a custom from/to date range and hands it back to the navigation destination
 * that opened this screen. When the view is created, both calendars start at the beginning of the
 * week and the end of today, then take any from_time/to_time already stored in the previous back
 * stack entry's saved state. Tapping either text field opens a date picker bounded by the other
 * end of the range. The apply button writes dateRange into that same saved state under the same
 * keys and navigates up, so the caller reads the result from its own entry.
 */
package com.callaTra.callaTra.reports.ui

import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.endOfToday
import com.callaTra.callaTra.binding.startOfWeek
import com.callaTra.callaTra.core.ui.AnalyticsFragment
import com.callaTra.callaTra.i.model.TimeRangeFilter
import kotlinx.android.synthetic.main.fragment_date_picker.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateFilterFragment : AnalyticsFragment() {

    /**
     * The calendars seed the pickers' initial year, month and day; dateRange holds the millisecond
     * bounds that are written back on apply and used as picker limits.
     */
    internal val fromDateCalendar: Calendar = Calendar.getInstance()
    internal val toDateCalendar: Calendar = Calendar.getInstance()

    internal val dateRange= TimeRangeFilter(startOfWeek().time,endOfToday().time)

    val dateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fromDateCalendar.time = startOfWeek()
        toDateCalendar.time = endOfToday()
        // The previous entry belongs to the destination that opened this screen, and reading and
        // writing the same keys on it is how the range makes its round trip.
        val savedStateHandle=findNavController().previousBackStackEntry?.savedStateHandle

        savedStateHandle?.let{
            // A missing key keeps the start-of-week value set just above. dateRange is only
            // overwritten inside this block, so with no previous entry it keeps the values from
            // construction.
            fromDateCalendar.timeInMillis = it.get<Long>("from_time")?: fromDateCalendar.time.time
            toDateCalendar.timeInMillis = it.get<Long>("to_time")?: toDateCalendar.time.time
            dateRange.startTime = fromDateCalendar.timeInMillis
            dateRange.endTime  = toDateCalendar.timeInMillis
        }
        edt_from_date.setText(dateFormat.format(fromDateCalendar.time))
        edt_to_date.setText(dateFormat.format(toDateCalendar.time))
        // The integer given to DateClickListener selects its action: 0 opens the from picker, 1
        // the to picker, and any other value applies the filter.
        edt_from_date.setOnClickListener(DateClickListener(0, this))
        edt_to_date.setOnClickListener(DateClickListener(1, this))

        btn_apply.setOnClickListener(DateClickListener(2, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        logEvent("load_reports_date_filter")
        // dialog is null when the fragment is not shown as a dialog, and then the window changes
        // are skipped; requestFeature must be called before the window's content is added, so this
        // runs ahead of inflation.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return inflater.inflate(R.layout.fragment_date_picker, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    /**
     * A nested, non-inner class, so the fragment is passed in explicitly and reached through that
     * reference for logging, context and navigation.
     */
    class DateClickListener(private val position: Int, private val fragment: DateFilterFragment) : View.OnClickListener{
        override fun onClick(v: View?) {
            when(position){
                0-> {
                    fragment.logEvent("reports_from_date_click")
                    showFromDatePicker(fragment)
                }
                1-> {
                    fragment.logEvent("reports_to_date_click")
                    showToDatePicker(fragment)
                }
                else-> {
                    fragment.logEvent("reports_apply_filter_click")
                    // If there is no previous entry, nothing is stored, but navigateUp still runs.
                    NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle?.apply {
                        set("from_time",fragment.dateRange.startTime)
                        set("to_time",fragment.dateRange.endTime)
                    }
                    NavHostFragment.findNavController(fragment).navigateUp()
                }
            }
        }

    }

    companion object{

        private fun showFromDatePicker(fragment: DateFilterFragment){
            fragment.context?.let {
                val dateListener = FromDateListener(fragment)
                val datePickerDialog = DatePickerDialog(
                    it, dateListener, fragment.fromDateCalendar.get(Calendar.YEAR),
                    fragment.fromDateCalendar.get(Calendar.MONTH),
                    fragment.fromDateCalendar.get(Calendar.DAY_OF_MONTH)
                )
                // The from date cannot be picked later than the current end of the range.
                datePickerDialog.datePicker.maxDate = fragment.dateRange.endTime
                datePickerDialog.show()
            }
        }

        private fun showToDatePicker(fragment: DateFilterFragment){
            fragment.context?.let {
                val dateListener = ToDateListener(fragment)
                 val toDatePickerDialog = DatePickerDialog(
                     it, dateListener, fragment.toDateCalendar.get(Calendar.YEAR),
                     fragment.toDateCalendar.get(Calendar.MONTH),
                     fragment.toDateCalendar.get(Calendar.DAY_OF_MONTH)
                 )
                // The to date is limited to days between the chosen start and the end of today, so
                // the picker offers nothing before the start or in the future.
                toDatePickerDialog.datePicker.minDate = fragment.dateRange.startTime
                toDatePickerDialog.datePicker.maxDate = endOfToday().time
                toDatePickerDialog.show()
            }
        }

    }

}
