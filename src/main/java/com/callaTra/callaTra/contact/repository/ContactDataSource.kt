/*
 * Declares the contact store operations: list all contacts, read a ContactRevenue or an
 * OrderReceipt by a Long id, and insert or delete a ContactsDb. Every outcome comes wrapped in a
 * Result, and the insert and delete results carry an Int.
 */
package com.callaTra.callaTra.contact.repository;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.contacts.local.ContactRevenue;
import com.callaTra.callaTra.data.contacts.local.ContactsDb;
import com.callaTra.callaTra.data.contacts.local.OrderReceipt;

/**
 * Same signatures as ContactRepository. Each method is a Kotlin suspend function.
 */
public interface ContactDataSource {
    suspend fun getAllContacts(): Result<List<ContactsDb>>

    suspend fun getContactStats(id: Long): Result<ContactRevenue>

    suspend fun insertContact(contact: ContactsDb): Result<Int>

    suspend fun getContact(id: Long): Result<OrderReceipt>

    suspend fun deleteContact(contact: ContactsDb): Result<Int>
}
