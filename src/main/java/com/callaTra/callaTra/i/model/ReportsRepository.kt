/*
 * Answers report queries for a time range by delegating to a ReportDataSource; lists pass straight
 * through, while totals combine four separate count calls into one OrderStats.
 */
package com.callaTra.callaTra.i.model

import com.callaTra.callaTra.data.report.CustomerReport
import com.callaTra.callaTra.data.report.OrderStats
import com.callaTra.callaTra.data.report.ProductReport
import com.callaTra.callaTra.reports.data.ReportDataSource
import com.callaTra.callaTra.reports.data.ReportSummarySource

class ReportsRepository(
    private val localSource: ReportDataSource
) : ReportSummarySource {

    override suspend fun getEntries(startTime: Long, endTime: Long): List<CustomerReport> {
        return localSource.getSummaries(startTime, endTime)
    }

    override suspend fun getItems(startTime: Long, endTime: Long): List<ProductReport> {
        return localSource.getRecords(startTime, endTime)
    }

    /**
     * The four counts are awaited one after another, each a separate read of the source for the
     * same start and end times.
     */
    override suspend fun getTotals(startTime: Long, endTime: Long): OrderStats {
        return OrderStats().apply {
            newOrders = localSource.getPendingCount(startTime, endTime)
            activeOrders = localSource.getAcceptedCount(startTime, endTime)
            completeOrders = localSource.getCompletedCount(startTime, endTime)
            totalOrders = localSource.getTotalCount(startTime, endTime)
        }
    }
}
