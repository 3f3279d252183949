/*
 * Declares three suspending report reads that all take the same Long start and end and return
 * their data directly, with no Result wrapper.
 */
package com.callaTra.callaTra.reports.data;

import com.callaTra.callaTra.data.report.CustomerReport;
import com.callaTra.callaTra.data.report.OrderStats;
import com.callaTra.callaTra.data.report.ProductReport;

public interface ReportSummarySource {
    suspend fun getEntries(start: Long, end: Long): List<CustomerReport>

    suspend fun getItems(start: Long, end: Long): List<ProductReport>

    suspend fun getTotals(start: Long, end: Long): OrderStats
}
