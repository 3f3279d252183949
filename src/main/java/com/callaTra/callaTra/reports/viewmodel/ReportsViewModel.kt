/*
 * Exposes report totals for a time range through a single ResultState LiveData. Each load method
 * posts an in-progress state, then inside a BaseViewModel coroutine asks
 * ReportSummarySource.getTotals for the range and posts a state carrying the totals. Preset ranges
 * come from the binding date helpers, and custom ones come from the caller.
 */
package com.callaTra.callaTra.reports.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.binding.endOfMonth
import com.callaTra.callaTra.binding.endOfToday
import com.callaTra.callaTra.binding.endOfWeek
import com.callaTra.callaTra.binding.endOfYesterday
import com.callaTra.callaTra.binding.startOfMonth
import com.callaTra.callaTra.binding.startOfToday
import com.callaTra.callaTra.binding.startOfWeek
import com.callaTra.callaTra.binding.startOfYesterday
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.reports.data.ReportSummarySource

class ReportsViewModel(
    private val repository: ReportSummarySource,
    dispatcher: DispatcherProvider
) : BaseViewModel(dispatcher) {

    /**
     * All load methods share this, so observers of getStats see whichever state was posted last,
     * whatever range produced it.
     */
    private val stats = MutableLiveData<ResultState>()

    fun loadYesterdaysStats() {
        // The in-progress state passes true first and null for the totals, and it is posted before
        // launch so the view can react before the query runs.
        postState(stats, ResultState(true, null, null, 0))
        launch {
            // The .time call turns each helper's result into the Long bound getTotals takes, the
            // same kind loadCustomDateStats receives.
            val result = repository.getTotals(
                startOfYesterday().time,
                endOfYesterday().time
            )
            postState(stats, ResultState(false, null, result, 0))
        }
    }

    fun loadTodaysStats() {
        postState(stats, ResultState(true, null, null, 0))
        launch {
            val result = repository.getTotals(
                startOfToday().time,
                endOfToday().time
            )
            postState(stats, ResultState(false, null, result, 0))
        }
    }

    fun loadWeeklyStats() {
        postState(stats, ResultState(true, null, null, 0))
        launch {
            val result = repository.getTotals(
                startOfWeek().time,
                endOfWeek().time
            )
            postState(stats, ResultState(false, null, result, 0))
        }
    }

    fun loadMonthlyStats() {
        postState(stats, ResultState(true, null, null, 0))
        launch {
            val result = repository.getTotals(
                startOfMonth().time,
                endOfMonth().time
            )
            postState(stats, ResultState(false, null, result, 0))
        }
    }

    fun loadCustomDateStats(startDate: Long, endDate: Long) {
        postState(stats, ResultState(true, null, null, 0))
        launch {
            val result = repository.getTotals(startDate, endDate)
            postState(stats, ResultState(false, null, result, 0))
        }
    }

    fun getStats(): LiveData<ResultState> = stats
}
