/*
 * Serves ContactRepository calls from a ContactDao and wraps each DAO return with toResult. Reads
 * return whatever the DAO returns, while insert and delete return a fixed one.
 */
package com.callaTra.callaTra.contacts.repository

import com.callaTra.callaTra.contact.repository.ContactRepository
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.binding.toResult
import com.callaTra.callaTra.data.contacts.local.ContactDao
import com.callaTra.callaTra.data.contacts.local.ContactRevenue
import com.callaTra.callaTra.data.contacts.local.ContactsDb
import com.callaTra.callaTra.data.contacts.local.OrderReceipt

class LocalContactsDataSource(
    private val contactsDao: ContactDao
) : ContactRepository {

    override suspend fun getContact(id: Long): Result<OrderReceipt> {
        // The lookup is served by getLastOrder, so the result is an OrderReceipt for the given id.
        return contactsDao.getLastOrder(id).toResult()
    }

    override suspend fun insertContact(contact: ContactsDb): Result<Int> {
        contactsDao.insert(contact)
        // The 1 is a constant, not an affected-row count. Any exception from the DAO is not caught
        // here and reaches the caller.
        return 1.toResult()
    }

    override suspend fun getContactStats(id: Long): Result<ContactRevenue> {
        return contactsDao.getOrderStats(id).toResult()
    }

    override suspend fun getAllContacts(): Result<List<ContactsDb>> {
        return contactsDao.getAll().toResult()
    }

    override suspend fun deleteContact(contact: ContactsDb): Result<Int> {
        contactsDao.delete(contact)
        return 1.toResult()
    }

}
