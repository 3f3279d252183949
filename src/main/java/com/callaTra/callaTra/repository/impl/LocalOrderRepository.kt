/*
 * Serves ReportRepository from two DAOs: orders through orderDao and contacts through contactDao.
 * Reads wrap the DAO's value with toResult. Writes call the DAO and then build their own Result,
 * so the count they report comes from the input rather than from the database.
 */
package com.callaTra.callaTra.repository.impl

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.binding.toResult
import com.callaTra.callaTra.data.actions.HistoryDao
import com.callaTra.callaTra.data.actions.Order
import com.callaTra.callaTra.data.actions.TotalCount
import com.callaTra.callaTra.data.contacts.local.ContactDao
import com.callaTra.callaTra.data.contacts.local.ContactsDb
import com.callaTra.callaTra.h.repository.ReportRepository

/**
 * The orders and their contacts kept on the device.
 */
class LocalOrderRepository(
    private val orderDao: HistoryDao,
    private val contactDao: ContactDao
) : ReportRepository {

    override suspend fun insertItems(items: ArrayList<Order>): Result<Int> {
        orderDao.insertAll(items)
        // The count is the size of the list passed in. Three orders give 3 and an empty list gives
        // 0, whatever the DAO did with them.
        return items.size.toResult()
    }

    /** The accepted orders. */
    override suspend fun countItems(): Result<Int> = orderDao.count2().toResult()

    /** Today's completed orders and their sum. */
    override suspend fun loadSummary(): Result<TotalCount> = orderDao.getState().toResult()

    /** The new orders, those still pending. */
    override suspend fun countNew(): Result<Int> = orderDao.size().toResult()

    override suspend fun countByStatus(id: List<String>): Result<Int> = orderDao.countFor(id).toResult()

    override suspend fun insertContacts(items: ArrayList<ContactsDb>): Result<Int> {
        contactDao.insertAll(items)
        return items.size.toResult()
    }

    /**
     * Reads the same orderDao.size() as countNew, so both calls return the same number.
     */
    override suspend fun countPending(): Result<Int> = orderDao.size().toResult()

    override suspend fun findByIds(ids: List<String>): Result<List<Order>> = orderDao.findFor(ids).toResult()

    override suspend fun updateItem(item: Order): Result<Int> {
        orderDao.update(item)
        // Always reports 1, for the single item handed to the DAO.
        return 1.toResult()
    }
}
