/*
 * Joins a server order source and a device order store behind OrderDataSource. Only fetchOrders
 * and updateOrder go to remote, and every other call goes to local. insertOrders converts each
 * OrderResponse through OrderMapper.toOrder before handing the new list to local.insertItems.
 * Nothing fetched is stored automatically: to keep the server's orders on the device, a caller
 * must pass fetchOrders' list to insertOrders itself. Results from either side are returned
 * unchanged.
 */
package com.callaTra.callaTra.orders.repository

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.actions.Order
import com.callaTra.callaTra.data.actions.TotalCount
import com.callaTra.callaTra.data.contacts.local.ContactsDb
import com.callaTra.callaTra.data.order.remote.OrderFilter
import com.callaTra.callaTra.data.order.remote.OrderResponse
import com.callaTra.callaTra.h.repository.OrderDataSource
import com.callaTra.callaTra.h.repository.ReportRepository
import com.callaTra.callaTra.order.OrderMapper

/**
 * The orders the screens use: fetched and updated on the server, kept and counted on the device.
 */
class OrderRepository(
    private val remote: com.callaTra.callaTra.h.repository.OrderRepository,
    private val local: ReportRepository
) : OrderDataSource {

    /** Stores the server's orders on the device, each mapped to its table row. */
    override suspend fun insertOrders(items: ArrayList<OrderResponse>): Result<Int> =
        local.insertItems(items.mapTo(ArrayList()) { OrderMapper.toOrder(it) })

    override suspend fun countOrders(): Result<Int> = local.countItems()

    override suspend fun loadSummary(): Result<TotalCount> = local.loadSummary()

    override suspend fun countNew(): Result<Int> = local.countNew()

    override suspend fun countByStatus(id: List<String>): Result<Int> = local.countByStatus(id)

    override suspend fun fetchOrders(params: OrderFilter): Result<ArrayList<OrderResponse>> = remote.fetchOrders(params)

    override suspend fun insertContacts(items: ArrayList<ContactsDb>): Result<Int> = local.insertContacts(items)

    /**
     * The updated order comes back from the server only. The device copy stays as it was until it
     * is changed through updateItem.
     */
    override suspend fun updateOrder(collectionName: String, order: OrderResponse): Result<OrderResponse> =
        remote.updateOrder(collectionName, order)

    override suspend fun countPending(): Result<Int> = local.countPending()

    override suspend fun findByIds(ids: List<String>): Result<List<Order>> = local.findByIds(ids)

    override suspend fun updateItem(item: Order): Result<Int> = local.updateItem(item)
}
