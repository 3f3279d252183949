/*
 * Writes an updated order into local storage through the details view model's repository and
 * replaces its UI state with "db updated" or the error message.
 */
package com.callaTra.callaTra.orders.viewmodel

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.actions.Order

//update the order in the database
suspend fun updateOrderDb(viewModel: OrderDetailsViewModel, order: Order)  {
    when (val result = viewModel.orderRepo.updateItem(order)) {
        is Result.Success -> {
            val reportId = result.data
            viewModel.setState(viewModel.uiState, ReportFilterState(false, null, "db updated", null, null, 0))
        }
        is Result.Failure -> viewModel.setState(viewModel.uiState, ReportFilterState(false, result.error.message, null, null, null, 0))
    }

}
