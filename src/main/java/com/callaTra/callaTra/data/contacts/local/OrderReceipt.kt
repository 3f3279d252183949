/*
 * Holds an order number and an order date, both nullable, with value equality over the two; the
 * no-argument constructor leaves both null.
 */
package com.callaTra.callaTra.data.contacts.local

data class OrderReceipt(
    val orderNumber: String?,

    val orderDate: Long?,
) {
    constructor() : this(null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderReceipt) return false
        return orderNumber == other.orderNumber &&
                orderDate == other.orderDate
    }

    /**
     * Combines the two hashes with a 31 multiplier and 0 for null, which stays consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = orderNumber?.hashCode() ?: 0
        result = 31 * result + (orderDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderReciept(orderNumber=$orderNumber, orderDate=$orderDate)"
    }
}
