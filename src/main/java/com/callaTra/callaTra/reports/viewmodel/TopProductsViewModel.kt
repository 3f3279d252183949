/*
 * Loads a range's products via ReportSummarySource.getItems and exposes them as TopProductsState
 * LiveData, posting a loading state first and then the list.
 */
package com.callaTra.callaTra.reports.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.reports.data.ReportSummarySource

class TopProductsViewModel(
    private val repository: ReportSummarySource,
    dispatcher: DispatcherProvider
) : BaseViewModel(dispatcher) {

    private val products = MutableLiveData<TopProductsState>()

    fun loadTopProducts(startDate: Long, endDate: Long) {
        // This is posted before launch so observers see loading before the query result arrives.
        postState(products, TopProductsState(loading = true))
        launch {
            val result = repository.getItems(startDate, endDate)
            // The default arguments make this state non-loading with no error.
            postState(products, TopProductsState(topProducts = result))
        }
    }

    fun getProducts(): LiveData<TopProductsState> = products
}
