/*
 * Loads the whole contact list from the repository and publishes it along with an empty-list flag
 * and a loadState value. getContactsDb writes ContactError(true, null) before the coroutine
 * starts. It ends with ContactError(false, null) on success, or ContactError(false, message) on
 * failure.
 */
package com.callaTra.callaTra.databinding2

import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.data.contacts.local.ContactsDb
import com.callaTra.callaTra.contact.repository.ContactDataSource

class MyContactsViewModel(
	dispatcher: DispatcherProvider,
	private val contactRepo: ContactDataSource
) : BaseViewModel(dispatcher) {
	internal var contacts = MutableLiveData<List<ContactsDb>>()
	private val loadState = MutableLiveData<ContactError>()
	internal val isEmpty = MutableLiveData<Boolean>().apply {
		setDefault(this, false)
	}

	fun getContacts() = contacts

	fun getContactsDb() {
		updateValue(loadState, ContactError(true, null))
		launch {
			when (val response = contactRepo.getAllContacts()) {
				is Result.Success -> {
					getContacts().postValue(response.data)
					// A null list counts as empty, so isEmpty becomes true for null and for zero
					// contacts.
					if (response.data.isNullOrEmpty()) {
						getIsEmpty().postValue(true)
					} else {
						getIsEmpty().postValue(false)
					}
					updateValue(loadState, ContactError(false, null))
				}
				is Result.Failure -> {
					updateValue(loadState, ContactError(false, response.error.message))
				}
			}
		}
	}

	fun getIsEmpty() = isEmpty
}
