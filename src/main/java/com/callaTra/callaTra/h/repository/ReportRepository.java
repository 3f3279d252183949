package com.callaTra.callaTra.h.repository;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.actions.Order;
import com.callaTra.callaTra.data.actions.TotalCount;
import com.callaTra.callaTra.data.contacts.local.ContactsDb;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Each method follows the Kotlin suspend convention as seen from Java: it takes the caller's
 * continuation and returns either the Result or a suspension marker.
 */
public interface ReportRepository {


    Object insertItems(ArrayList<Order> items,Continuation<? super Result< Integer >> continuation);

    Object countItems(Continuation<? super Result< Integer >> continuation);

    Object loadSummary(Continuation<? super Result<TotalCount>> continuation);

    Object deleteAll(Continuation<? super Result< Integer >>  continuation);

    Object deleteByIds(List<String> id,Continuation<? super Result< Integer >>  continuation);

    Object insertContacts(ArrayList<ContactsDb> items,Continuation<? super Result< Integer >> continuation);

    Object countPending(Continuation<? super Result< Integer >> continuation);

    Object findByIds(List<String> ids, Continuation<? super Result<? extends List<Order> >> continuation);

    Object updateItem( Order item, Continuation<? super Result<Integer>> cont);



}
