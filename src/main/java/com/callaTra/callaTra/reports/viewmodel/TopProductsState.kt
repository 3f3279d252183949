/*
 * Immutable state for the top-products view, holding a loading flag, an optional error and the
 * product list.
 */
package com.callaTra.callaTra.reports.viewmodel

import com.callaTra.callaTra.base.BaseState
import com.callaTra.callaTra.data.report.ProductReport

class TopProductsState(
    val loading: Boolean = false,
    @get:JvmName("errorValue") val error: Throwable? = null,
    @get:JvmName("topProductsValue") val topProducts: List<ProductReport> = emptyList()
) : BaseState() {
    fun isLoading() = loading

    fun getError() = error

    fun getTopProducts() = topProducts
}
