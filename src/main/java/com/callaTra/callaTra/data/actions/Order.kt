/*
 * Holds one order's parties, address, amounts, status fields and timestamps, read through explicit
 * Java-style getters. orderStatus, paymentMode, deliveryStatus, completedAmount and viewed can
 * change after construction through their setters. productCount and is_edited are vars but have no
 * setter here. As a data class, its equals, hashCode and copy cover every constructor field,
 * including the private ones and the JsonObject of product details.
 */
package com.callaTra.callaTra.data.actions

import com.google.gson.JsonObject

data class Order(
    @get:JvmName("idValue") val id: String,
    private val customerId: String,
    private val merchantId: String,
    private val productDetails: JsonObject,
    private val gstAmount: Float,
    private val shippingCharges: Float,
    private val name: String,
    @get:JvmName("numberValue") val number: Long,
    private val address: String,
    private val createdDate: Long,
    @get:JvmName("orderStatusValue") @set:JvmName("orderStatusValue") var orderStatus: String,
    private val totalAmount: Float,
    private val isUploaded: Int,
    private val receipt_url: String,
    private val order_number: String,
    private val completed_date: Long,
    private var productCount: Int,
    private var is_viewed: Boolean,
    private var is_edited: Int,
    @get:JvmName("paymentModeValue") @set:JvmName("paymentModeValue") var paymentMode: String,
    @get:JvmName("deliveryStatusValue") @set:JvmName("deliveryStatusValue") var deliveryStatus: String,
    @get:JvmName("completedAmountValue") @set:JvmName("completedAmountValue") var completedAmount: Float,
    private val pincode: Int,
    private val itemTotal: Float,
) {
    fun setOrderStatus(orderStatus: String) {
        this.orderStatus = orderStatus
    }

    fun setPaymentMode(paymentMode: String) {
        this.paymentMode = paymentMode
    }

    /** Whether the merchant has opened the order; the is_viewed column. */
    @get:JvmName("viewedValue") @set:JvmName("viewedValue")
    var viewed: Boolean
        get() = is_viewed
        set(value) { is_viewed = value }

    /**
     * Writes the same is_viewed field as the viewed property, so the property, this setter and
     * isViewed always agree.
     */
    fun setViewed(viewed: Boolean) {
        this.is_viewed = viewed
    }

    fun getAddress(): String {
        return address
    }

    /**
     * Reads the mutable completedAmount, so it reflects any earlier setCompletedAmount call or
     * property assignment.
     */
    fun getCompletedAmount(): Float {
        return completedAmount
    }

    fun getCompletedDate(): Long {
        return completed_date
    }

    fun getCreatedDate(): Long {
        return createdDate
    }

    fun getCustomerId(): String {
        return customerId
    }

    fun getDeliveryStatus(): String {
        return deliveryStatus
    }

    fun getGstAmount(): Float {
        return gstAmount
    }

    fun getId(): String {
        return id
    }

    fun getItemTotal(): Float {
        return itemTotal
    }

    fun getMerchantId(): String {
        return merchantId
    }

    fun getName(): String {
        return name
    }

    fun getNumber(): Long {
        return number
    }

    fun getOrderStatus(): String {
        return orderStatus
    }

    fun getOrderNumber(): String {
        return order_number
    }

    fun getPaymentMode(): String {
        return paymentMode
    }

    fun getPincode(): Int {
        return pincode
    }

    fun getProductCount(): Int {
        return productCount
    }

    fun getProductDetails(): JsonObject {
        return productDetails
    }

    fun getReceiptUrl(): String {
        return receipt_url
    }

    fun getShippingCharges(): Float {
        return shippingCharges
    }

    fun getTotalAmount(): Float {
        return totalAmount
    }

    /**
     * Returns the stored Int as is; this class gives its values no meaning.
     */
    fun isUploaded(): Int {
        return isUploaded
    }

    fun getEdited(): Int {
        return is_edited
    }

    fun isViewed(): Boolean {
        return is_viewed
    }

    fun setCompletedAmount(completedAmount: Float) {
        this.completedAmount = completedAmount
    }

    fun setDeliveryStatus(deliveryStatus: String) {
        this.deliveryStatus = deliveryStatus
    }
}
