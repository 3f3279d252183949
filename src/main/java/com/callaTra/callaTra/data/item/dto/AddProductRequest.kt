/*
 * Carries the JSON body for adding a product: name, category, amount and description are fixed at
 * construction, while optional images, prices, colors and sizes are set afterwards.
 */
package com.callaTra.callaTra.data.item.dto

import com.google.gson.annotations.SerializedName

/**
 * Request body for adding a product.
 */
data class AddProductRequest(
    @SerializedName("name") private val name: String,
    @SerializedName("category") private val category: String,
    @SerializedName("amount") private val amount: Long,
    @SerializedName("description") private val description: String
){

    @SerializedName("images") var images: List<String>? = null
    @SerializedName("shipping_charges") var shippingCharges: Long? = null
    @SerializedName("selling_price") var sellingPrice: Long? = null
    @SerializedName("colors") var colors: List<String>? = null
    /**
     * Sent under the JSON key "size" despite the plural property name.
     */
    @SerializedName("size") var sizes: List<String>? = null
    @SerializedName("visible") private var visible: Boolean = true

}
