/*
 * Holds an optional count and amount; each is null unless given.
 */
package com.callaTra.callaTra.data.actions

data class TotalCount(
    private var total: Int? = null,

    private var amount: Double? = null
) {
    fun getAmount(): Double? {
        return amount
    }

    fun getTotal(): Int? {
        return total
    }
}
