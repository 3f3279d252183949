/*
 * Immutable state for the top-customers view, holding a loading flag, an optional error and the
 * customer list.
 */
package com.callaTra.callaTra.reports.viewmodel

import com.callaTra.callaTra.base.BaseState
import com.callaTra.callaTra.data.report.CustomerReport

class TopCustomersState(
    val loading: Boolean = false,
    @get:JvmName("errorValue") val error: Throwable? = null,
    @get:JvmName("topCustomersValue") val topCustomers: List<CustomerReport> = emptyList()
) : BaseState() {
    fun isLoading() = loading

    fun getError() = error

    fun getTopCustomers() = topCustomers
}
