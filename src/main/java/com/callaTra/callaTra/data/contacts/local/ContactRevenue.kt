/*
 * Holds a contact's total order count and revenue, both nullable; the no-argument constructor
 * gives an instance with both null, and two instances are equal when both values match.
 */
package com.callaTra.callaTra.data.contacts.local

data class ContactRevenue(
    val totalOrders: Long?,

    val revenue: Long?
) {
    constructor() : this(null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactRevenue) return false
        return totalOrders == other.totalOrders &&
                revenue == other.revenue
    }

    override fun hashCode(): Int {
        var result = totalOrders?.hashCode() ?: 0
        result = 31 * result + (revenue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContactRevenue(totalOrders=$totalOrders, revenue=$revenue)"
    }
}
