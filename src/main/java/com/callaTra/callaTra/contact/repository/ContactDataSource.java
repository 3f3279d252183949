package com.callaTra.callaTra.contact.repository;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.contacts.local.ContactRevenue;
import com.callaTra.callaTra.data.contacts.local.ContactsDb;
import com.callaTra.callaTra.data.contacts.local.OrderReceipt;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Same signatures as ContactRepository. Each method is a Kotlin suspend function: the continuation
 * gets the Result, and the return is the result or the suspension marker.
 */
public interface ContactDataSource {
    Object getAllContacts(Continuation<? super Result<? extends List<ContactsDb>>> continuation);

    Object getContactStats(long contactId, Continuation<? super Result<ContactRevenue>> continuation);

    Object insertContact(ContactsDb contact, Continuation<? super Result<Integer>> continuation);

    Object getContact(long contactId, Continuation<? super Result<OrderReceipt>> continuation);
}
