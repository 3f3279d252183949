/*
 * Holds per-customer order totals and revenue for reports.
 */
package com.callaTra.callaTra.data.report

data class CustomerReport(
    private var id: String,
    var name: String,
    var contact_number: Long,
    var total_orders: Long,
    var total_revenue: Float,
) {
    /**
     * Builds an empty report with blank strings and zero counts.
     */
    constructor(): this("", "", 0, 0, 0f)

    fun getContactNumber() = contact_number

    fun getTotalOrders() = total_orders

    fun getRevenue() = total_revenue
}
