/*
 * Stores contacts through the order view model's repository and only signals failure, by posting a
 * ReportDetailState that carries the error message.
 */
package com.callaTra.callaTra.orders.viewmodel

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.contacts.local.ContactsDb

/**
 * Success leaves the order UI state as it was.
 */
suspend fun addContact(viewModel: OrderViewModel, contacts: ArrayList<ContactsDb>) {

    //insert the contacts into the database
    when(val result = viewModel.orderRepository.insertContacts(contacts)) {
        is Result.Success -> {}
        is Result.Failure -> viewModel.setState(viewModel.orderUiState, ReportDetailState(false, result.error.message, null, null, null, null, null, 0))
        }

}
