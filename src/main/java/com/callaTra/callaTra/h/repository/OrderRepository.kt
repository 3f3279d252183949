/*
 * Declares just the fetch and update of OrderDataSource, with the same parameter and result types:
 * a filtered fetch, and an update keyed by collection name.
 */
package com.callaTra.callaTra.h.repository;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.order.remote.OrderFilter;
import com.callaTra.callaTra.data.order.remote.OrderResponse;

import java.util.ArrayList;

public interface OrderRepository {
    suspend fun fetchOrders(filter: OrderFilter): Result<ArrayList<OrderResponse>>
    suspend fun updateOrder(collectionName: String, order: OrderResponse): Result<OrderResponse>



}
