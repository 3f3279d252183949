/*
 * Carries the JSON body for editing a product; it matches the add request but also sends the
 * product's "_id", which stays publicly readable.
 */
package com.callaTra.callaTra.data.item.dto

import com.google.gson.annotations.SerializedName

/**
 * Request body for editing an existing product.
 */
data class EditProductRequest(
    @SerializedName("_id") val productId: String,
    @SerializedName("name") private val name: String,
    @SerializedName("category") private val category: String,
    @SerializedName("amount") private val amount: Long,
    @SerializedName("description") private val description: String
) {

    @SerializedName("images") var images: List<String>? = null
    @SerializedName("shipping_charges") var shippingCharges: Long? = null
    @SerializedName("selling_price") var sellingPrice: Long? = null
    @SerializedName("colors") var colors: List<String>? = null
    @SerializedName("size") var sizes: List<String>? = null
    /**
     * Private, and nothing in this class sets it, so every edit request built here sends visible
     * as true.
     */
    @SerializedName("visible") private var visible: Boolean = true
}
