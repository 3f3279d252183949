/*
 * Holds a product's sold quantity, revenue and optional image.
 */
package com.callaTra.callaTra.data.report

data class ProductReport(
    var id: String = "",
    var name: String = "",
    var totalQty: Long = 0,
    var revenue: Float = 0f,
    var image: String? = null
) {
    /**
     * Returns totalQty.
     */
    fun getTotalSold() = totalQty
}
