package com.callaTra.callaTra.reports.data;

import com.callaTra.callaTra.data.report.CustomerReport;
import com.callaTra.callaTra.data.report.ProductReport;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Report queries over the range start to end. Each method is the Java form of a Kotlin suspend
 * function, taking a Continuation and returning Object.
 */
public interface ReportDataSource {
    Object getCustomerReports(long start, long end, Continuation<? super List<CustomerReport>> cont);

    Object getProductReports(long start, long end, Continuation<? super List<ProductReport>> cont);

    Object getOrderCount(long start, long end, Continuation<? super Integer> cont);

    Object getCustomerCount(long start, long end, Continuation<? super Integer> cont);

    Object getProductCount(long start, long end, Continuation<? super Integer> cont);

    Object getSoldItemCount(long start, long end, Continuation<? super Integer> cont);
}
