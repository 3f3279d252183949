package com.callaTra.callaTra.orders.viewmodel

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.actions.Order

//update the order in the database
suspend fun updateOrderDb(viewModel: OrderDetailsViewmodel, order: Order)  {
    // Either outcome replaces uiState, so it can overwrite the "updated" state posted by
    // updateOrder.
    when (val result = viewModel.orderRepo.updateItem(order)) {
        is Result.Success -> {
            val reportId = result.data
            viewModel.setState(viewModel.uiState, ReportFilterState(success = "db updated"))
        }
        is Result.Failure -> viewModel.setState(viewModel.uiState, ReportFilterState(error = result.error.message))
    }

}
