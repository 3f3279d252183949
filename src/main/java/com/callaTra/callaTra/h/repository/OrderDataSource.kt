/*
 * Declares suspending order and contact operations (bulk inserts, counts, a summary, filtered
 * fetches and updates), each answering with a Result.
 */
package com.callaTra.callaTra.h.repository;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.actions.Order;
import com.callaTra.callaTra.data.actions.TotalCount;
import com.callaTra.callaTra.data.contacts.local.ContactsDb;
import com.callaTra.callaTra.data.order.remote.OrderFilter;
import com.callaTra.callaTra.data.order.remote.OrderResponse;

import java.util.ArrayList;
public interface OrderDataSource {

    /**
     * Inserts a batch of OrderResponse items, and the Result carries an Int.
     */
    suspend fun insertOrders(items: ArrayList<OrderResponse>): Result<Int>

    suspend fun countOrders(): Result<Int>

    suspend fun loadSummary(): Result<TotalCount>

    suspend fun countNew(): Result<Int>

    /**
     * Takes the statuses to count; the outcome arrives as a Result holding an Integer.
     */
    suspend fun countByStatus(id: List<String>): Result<Int>

    suspend fun fetchOrders(params: OrderFilter): Result<ArrayList<OrderResponse>>
     /**
      * Contacts are inserted through the same source as orders and also answer with an Int.
      */
     suspend fun insertContacts(items: ArrayList<ContactsDb>): Result<Int>

    /**
     * Takes a collection name alongside the order and hands the order back inside its Result.
     */
    suspend fun updateOrder(collectionName: String, order: OrderResponse): Result<OrderResponse>


    suspend fun countPending(): Result<Int>

    /**
     * Works on Order records, a different type from the OrderResponse that fetchOrders and
     * updateOrder use.
     */
    suspend fun findByIds(ids: List<String>): Result<List<Order>>

    suspend fun updateItem(item: Order): Result<Int>



}
