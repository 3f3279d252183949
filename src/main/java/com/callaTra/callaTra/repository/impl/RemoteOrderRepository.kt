/*
 * Wraps the ApiService order calls. Each call forwards its arguments unchanged and returns Success
 * with the value the service gives back.
 */
package com.callaTra.callaTra.repository.impl

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.ApiService
import com.callaTra.callaTra.data.order.remote.OrderFilter
import com.callaTra.callaTra.data.order.remote.OrderResponse
import com.callaTra.callaTra.h.repository.OrderRepository

/**
 * The orders on the server. Any exception from a call comes back as Result.Failure.
 */
class RemoteOrderRepository(private val webservice: ApiService) : OrderRepository {

    override suspend fun fetchOrders(filter: OrderFilter): Result<ArrayList<OrderResponse>> =
        try {
            // The service's list is wrapped as it comes, with no copying or filtering here.
            Result.Success(webservice.fetchOrders(filter))
        } catch (e: Exception) {
            Result.Failure(e)
        }

    override suspend fun updateOrder(collectionName: String, order: OrderResponse): Result<OrderResponse> =
        try {
            // collectionName is passed through untouched. The Success holds the order the service
            // returns, not the one passed in.
            Result.Success(webservice.updateOrder(collectionName, order))
        } catch (e: Exception) {
            Result.Failure(e)
        }
}
