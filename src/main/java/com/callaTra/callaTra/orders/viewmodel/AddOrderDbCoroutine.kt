package com.callaTra.callaTra.orders.viewmodel

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.actions.Order

/**
 * Both outcomes replace orderUiState, and a failure posts the repository's error message instead
 * of a success.
 */
suspend fun addOrderDb(viewModel: OrderViewmodel, orders: ArrayList<Order>) {

    when (val result = viewModel.orderRepository.insertOrders(orders)) {
        is Result.Success -> {
            val reportId = result.data
            viewModel.setState(viewModel.orderUiState, ReportDetailState(success = "data added"))
        }
        is Result.Failure -> {
            viewModel.setState(viewModel.orderUiState, ReportDetailState(error = result.error.message))
        }
    }
}
