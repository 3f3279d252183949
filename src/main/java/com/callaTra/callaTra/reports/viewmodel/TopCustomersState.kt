package com.callaTra.callaTra.reports.viewmodel

import com.callaTra.callaTra.base.BaseState
import com.callaTra.callaTra.data.report.CustomerReport

/**
 * The defaults give an idle state: not loading, no error, empty list.
 */
class TopCustomersState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val topCustomers: List<CustomerReport> = emptyList()
) : BaseState()
