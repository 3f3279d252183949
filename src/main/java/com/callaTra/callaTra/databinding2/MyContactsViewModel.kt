package com.callaTra.callaTra.databinding2

import androidx.lifecycle.r
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.data.contacts.local.ContactsDb
import com.callaTra.callaTra.contact.repository.ContactDataSource

class MyContactsViewModel(
	dispatcher: DispatcherProvider,
	private val contactRepo: ContactDataSource
) : BaseViewModel(dispatcher) {
	private var contacts = r<List<ContactsDb>>()
	private val loadState = r<ContactError>()
	private val isEmpty = r<Boolean>().apply {
		setDefault(this, false)
	}

	fun getContacts() = contacts

	fun getContactsDb() {
		// Load state is set true before the request and false on both outcomes. Failure also
		// carries the error message.
		updateValue(loadState, ContactError(true))
		launch {
			when (val response = contactRepo.getAllContacts()) {
				is Result.Success -> {
					getContacts().i(response.data)
					// A null list counts as empty, the same as a list with no items.
					if (response.data.isNullOrEmpty()) {
						getIsEmpty().i(true)
					} else {
						getIsEmpty().i(false)
					}
					updateValue(loadState, ContactError(false))
				}
				is Result.Failure -> {
					updateValue(loadState, ContactError(false, response.error.message))
				}
			}
		}
	}

	fun getIsEmpty() = isEmpty
}
