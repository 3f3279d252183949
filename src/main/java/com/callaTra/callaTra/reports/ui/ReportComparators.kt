package com.callaTra.callaTra.reports.ui

import com.callaTra.callaTra.data.report.CustomerReport
import com.callaTra.callaTra.data.report.ProductReport

/** Top products by quantity sold, most first. */
object ProductSoldComparator : Comparator<ProductReport> {
    override fun compare(a: ProductReport, b: ProductReport) = b.totalQty.compareTo(a.totalQty)
}

/** Top products by revenue, most first. */
object ProductRevenueComparator : Comparator<ProductReport> {
    override fun compare(a: ProductReport, b: ProductReport) = b.revenue.compareTo(a.revenue)
}

/** Top customers by number of orders, most first. */
object CustomerOrdersComparator : Comparator<CustomerReport> {
    override fun compare(a: CustomerReport, b: CustomerReport) = b.total_orders.compareTo(a.total_orders)
}

/** Top customers by revenue, most first. */
object CustomerRevenueComparator : Comparator<CustomerReport> {
    override fun compare(a: CustomerReport, b: CustomerReport) = b.total_revenue.compareTo(a.total_revenue)
}
