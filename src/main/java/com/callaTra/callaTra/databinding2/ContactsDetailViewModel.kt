/*
 * Holds one contact's receipt and revenue as LiveData and loads each from the contact repository
 * inside a coroutine started with launch. Callers pass a contact id to a load method and observe
 * the result through the read-only getters. Successful results go out with postValue, which
 * delivers them to observers on the main thread.
 */
package com.callaTra.callaTra.databinding2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.data.contacts.local.ContactRevenue
import com.callaTra.callaTra.data.contacts.local.ContactsDb
import com.callaTra.callaTra.data.contacts.local.OrderReceipt
import com.callaTra.callaTra.contact.repository.ContactDataSource

class ContactsDetailViewModel(
	dispatcher: DispatcherProvider,
	private val contactRepo: ContactDataSource
) : BaseViewModel(dispatcher) {
	/**
	 * These are internal and mutable, but callers outside the module see them only as read-only
	 * LiveData through the getters.
	 */
	internal var contactRevenue = MutableLiveData<ContactRevenue>()
	internal var contactReceipt = MutableLiveData<OrderReceipt>()

	fun getContactRevenue(): LiveData<ContactRevenue> = contactRevenue

	fun getContactReceipt(): LiveData<OrderReceipt> = contactReceipt

	fun loadContactReceipt(contactId: Long) {
		launch {
			when (val response = contactRepo.getContact(contactId)) {
				is Result.Success -> {
					contactReceipt.postValue(response.data)
				}
				is Result.Failure -> {

				}
			}
		}
	}

	fun loadContactRevenue(contactId: Long) {
		launch {
			when (val response = contactRepo.getContactStats(contactId)) {
				is Result.Success -> {
					contactRevenue.postValue(response.data)
				}
				is Result.Failure -> {

				}
			}
		}
	}

	fun deleteContact(contactsDb: ContactsDb) {
		launch {
			when (val response = contactRepo.deleteContact(contactsDb)) {
				is Result.Success -> {
				}
				is Result.Failure -> {
				}
			}
		}
	}
}
