package com.callaTra.callaTra.orders.viewmodel

import com.callaTra.callaTra.api.Result

/**
 * Only a failure changes orderUiState; a successful insert posts nothing.
 */
suspend fun addContact(viewModel: OrderViewmodel, contacts: ArrayList<ContactEntity>) {

    //insert the contacts into the database
    when(val result = viewModel.orderRepository.insertContacts(contacts)) {
        is Result.Success -> {}
        is Result.Failure -> viewModel.setState(viewModel.orderUiState, ReportDetailState(error = result.error.message))
        }

}
