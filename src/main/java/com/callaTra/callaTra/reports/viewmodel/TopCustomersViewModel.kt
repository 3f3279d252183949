/*
 * Loads a range's customers via ReportSummarySource.getEntries and exposes them as
 * TopCustomersState LiveData, posting a loading state first and then the list.
 */
package com.callaTra.callaTra.reports.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.reports.data.ReportSummarySource

class TopCustomersViewModel(
    private val repository: ReportSummarySource,
    dispatcher: DispatcherProvider
) : BaseViewModel(dispatcher) {

    private val customers = MutableLiveData<TopCustomersState>()

    fun loadTopCustomers(startDate: Long, endDate: Long) {
        // This is posted before launch so observers see loading before the query result arrives.
        postState(customers, TopCustomersState(loading = true))
        launch {
            val result = repository.getEntries(startDate, endDate)
            // The default arguments make this state non-loading with no error.
            postState(customers, TopCustomersState(topCustomers = result))
        }
    }

    fun getCustomers(): LiveData<TopCustomersState> = customers
}
