package com.callaTra.callaTra.i.model

import com.callaTra.callaTra.data.actions.HistoryDao
import com.callaTra.callaTra.data.order.remote.ProductDetail
import com.callaTra.callaTra.data.report.CustomerReport
import com.callaTra.callaTra.data.report.ProductReport
import com.callaTra.callaTra.reports.data.ReportDataSource
import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * Reads report data from the local order history, passing each start and end time straight to the
 * DAO.
 */
class OrderLocalSource(
    private val orderDao: HistoryDao
) : ReportDataSource {

    override suspend fun getSummaries(startTime: Long, endTime: Long): List<CustomerReport> =
        orderDao.findRelatedBetween(startTime, endTime)

    override suspend fun getRecords(startTime: Long, endTime: Long): List<ProductReport> {

        // Only completed orders count towards product reports
        val orders = orderDao.findBetween(startTime, endTime, listOf("completed"))

        // Sum quantity and revenue per product over all orders
        val gson = Gson()
        val map = mutableMapOf<String?, ProductReport>()

        orders.forEach { order ->
            order.getProductDetails().entrySet().forEach { (_, value) ->
                try {
                    // A value that is not a JsonElement, or does not parse, throws; the catch below skips
                    // only that entry.
                    val productDetail = gson.fromJson(
                        (value as JsonElement).asString,
                        ProductDetail::class.java
                    )

                    // Reuse the report already collected for this product, or start a new one
                    val productReport = map[productDetail.productId ?: "NA"] ?: ProductReport()

                    productReport.id = productDetail.productId ?: ""
                    productReport.name = productDetail.name ?: "N/A"
                    // Totals add up across orders: qty 2 at 10f plus qty 1 at 5f gives totalQty 3
                    // and revenue 15f.
                    productReport.totalQty += productDetail.quantity ?: 0
                    productReport.revenue += productDetail.amount ?: 0f
                    // A missing image keeps the one from an earlier entry, while name always takes
                    // the latest value.
                    productReport.image = productDetail.productImage ?: productReport.image

                    // Store the updated report under its product id
                    map[productDetail.productId ?: "NA"] = productReport
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // mutableMapOf keeps insertion order, so products come out in the order first seen.
        return map.values.toList()
    }

    override suspend fun getAcceptedCount(startTime: Long, endTime: Long): Int =
        orderDao.countBetweenFor(startTime, endTime, listOf("accepted"))

    override suspend fun getCompletedCount(startTime: Long, endTime: Long): Int =
        orderDao.countBetweenFor(startTime, endTime,listOf("completed"))

    override suspend fun getPendingCount(startTime: Long, endTime: Long): Int =
        orderDao.countBetweenFor(startTime, endTime,  listOf("pending"))

    override suspend fun getTotalCount(startTime: Long, endTime: Long): Int =
        orderDao.countBetween(startTime, endTime)
}
