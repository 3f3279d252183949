/*
 * Saves fetched orders through the order view model's repository and publishes the outcome to its
 * order UI state.
 */
package com.callaTra.callaTra.orders.viewmodel

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.order.remote.OrderResponse

suspend fun addOrderDb(viewModel: OrderViewModel, orders: ArrayList<OrderResponse>) {

    when (val result = viewModel.orderRepository.insertOrders(orders)) {
        is Result.Success -> {
            val reportId = result.data
            // Success posts the fixed text "data added"; failure posts the repository's error
            // message, in a different slot of the state.
            viewModel.setState(viewModel.orderUiState, ReportDetailState(false, null, null, null, "data added", null, null, 0))
        }
        is Result.Failure -> {
            viewModel.setState(viewModel.orderUiState, ReportDetailState(false, result.error.message, null, null, null, null, null, 0))
        }
    }
}
