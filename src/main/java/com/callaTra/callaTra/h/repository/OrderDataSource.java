package com.callaTra.callaTra.h.repository;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.actions.Order;
import com.callaTra.callaTra.data.actions.TotalCount;
import com.callaTra.callaTra.data.contacts.local.ContactsDb;
import com.callaTra.callaTra.data.order.remote.OrderFilter;
import com.callaTra.callaTra.data.order.remote.OrderResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Declares the calls of both OrderRepository and ReportRepository under the same continuation
 * convention. insertOrders takes OrderResponse items, whereas ReportRepository.insertItems takes
 * Order.
 */
public interface OrderDataSource {

    Object insertOrders(ArrayList<OrderResponse> items,Continuation<? super Result< Integer >> continuation);

    Object countOrders(Continuation<? super Result< Integer >> continuation);

    Object loadSummary(Continuation<? super Result<TotalCount>> continuation);

    Object deleteAll(Continuation<? super Result< Integer >> continuation);

    /**
     * Takes the list of ids to delete; the outcome arrives as a Result holding an Integer.
     */
    Object deleteByIds(List<String> id, Continuation<? super Result< Integer >> continuation);

    Object fetchOrders(
            OrderFilter params,
            Continuation< ? super Result<? extends ArrayList<OrderResponse>> > continuation
);
     Object insertContacts(ArrayList<ContactsDb> items, Continuation<? super Result< Integer >> continuation);

    Object updateOrder(String collectionName, OrderResponse order, Continuation<? super Result<OrderResponse>> continuation);


    Object countPending(Continuation<? super Result< Integer >> continuation);

    Object findByIds(List<String> ids, Continuation<? super Result<? extends List<Order> >> continuation);

    Object updateItem( Order item, Continuation<? super Result<Integer>> cont);



}
