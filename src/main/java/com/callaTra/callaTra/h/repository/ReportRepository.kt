/*
 * Declares the OrderDataSource operations other than fetch and update, with the same types, except
 * that the bulk insert takes Order records rather than OrderResponse; every answer is a Result.
 */
package com.callaTra.callaTra.h.repository;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.actions.Order;
import com.callaTra.callaTra.data.actions.TotalCount;
import com.callaTra.callaTra.data.contacts.local.ContactsDb;

import java.util.ArrayList;
public interface ReportRepository {


    suspend fun insertItems(items: ArrayList<Order>): Result<Int>

    suspend fun countItems(): Result<Int>

    suspend fun loadSummary(): Result<TotalCount>

    suspend fun countNew(): Result<Int>

    suspend fun countByStatus(id: List<String>): Result<Int>

    suspend fun insertContacts(items: ArrayList<ContactsDb>): Result<Int>

    suspend fun countPending(): Result<Int>

    suspend fun findByIds(ids: List<String>): Result<List<Order>>

    suspend fun updateItem(item: Order): Result<Int>



}
