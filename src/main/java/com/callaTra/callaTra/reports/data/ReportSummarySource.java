package com.callaTra.callaTra.reports.data;

import com.callaTra.callaTra.data.report.CustomerReport;
import com.callaTra.callaTra.data.report.OrderStats;
import com.callaTra.callaTra.data.report.ProductReport;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Uses the same start/end range as ReportDataSource, but the totals come back in one OrderStats
 * object instead of separate counts.
 */
public interface ReportSummarySource {
    Object getEntries(long start, long end, Continuation<? super List<CustomerReport>> cont);

    Object getItems(long start, long end, Continuation<? super List<ProductReport>> cont);

    Object getTotals(long start, long end, Continuation<? super OrderStats> cont);
}
