/*
 * Two report lists, one per customer and one per product, and four order counts, all over the same
 * start and end bounds. The values come back bare, not wrapped in Result.
 */
package com.callaTra.callaTra.reports.data;

import com.callaTra.callaTra.data.report.CustomerReport;
import com.callaTra.callaTra.data.report.ProductReport;

/**
 * Report queries over the range start to end, as Kotlin suspend functions.
 */
public interface ReportDataSource {
    suspend fun getSummaries(start: Long, end: Long): List<CustomerReport>

    suspend fun getRecords(start: Long, end: Long): List<ProductReport>

    suspend fun getAcceptedCount(start: Long, end: Long): Int

    suspend fun getCompletedCount(start: Long, end: Long): Int

    suspend fun getPendingCount(start: Long, end: Long): Int

    suspend fun getTotalCount(start: Long, end: Long): Int
}
