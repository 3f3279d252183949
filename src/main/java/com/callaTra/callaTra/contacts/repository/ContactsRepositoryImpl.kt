/*
 * Implements ContactDataSource by passing every call unchanged to an injected ContactRepository
 * and returning its Result as is, with no caching, mapping or error handling of its own. In
 * contactsModule that ContactRepository is a LocalContactsDataSource, so each call here ends in a
 * ContactDao query.
 */
package com.callaTra.callaTra.contacts.repository

import com.callaTra.callaTra.contact.repository.ContactDataSource
import com.callaTra.callaTra.contact.repository.ContactRepository
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.contacts.local.ContactRevenue
import com.callaTra.callaTra.data.contacts.local.ContactsDb
import com.callaTra.callaTra.data.contacts.local.OrderReceipt

class ContactsRepositoryImpl(
    private val local: ContactRepository
) : ContactDataSource {

    /**
     * Returns the OrderReceipt that the local source reads with getLastOrder.
     */
    override suspend fun getContact(id: Long): Result<OrderReceipt> {
        return local.getContact(id)
    }

    override suspend fun insertContact(contact: ContactsDb): Result<Int> {
        return local.insertContact(contact)
    }

    override suspend fun getContactStats(id: Long): Result<ContactRevenue> {
        return local.getContactStats(id)
    }

    override suspend fun getAllContacts(): Result<List<ContactsDb>> {
        return local.getAllContacts()
    }

    override suspend fun deleteContact(contact: ContactsDb): Result<Int> {
        return local.deleteContact(contact)
    }
}
