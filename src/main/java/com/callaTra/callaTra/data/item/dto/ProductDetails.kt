/*
 * Receives product data parsed from JSON, grouped into general, pricing and visibility details.
 */
package com.callaTra.callaTra.data.item.dto

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so a key
 * missing from the JSON keeps its default: null for most fields and 0 for amount.
 */
data class ProductDetails(
    // Other Details
    @SerializedName("_id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("category") var category: String? = null,
    @SerializedName("amount") var amount: Long = 0,
    @SerializedName("description") var description: String? = null,

    // Pricing Details
    @SerializedName("selling_price") var sellingPrice: Long? = null,
    @SerializedName("images") var images: ArrayList<String>? = null,
    @SerializedName("shipping_charges") var shippingCharges: Long? = null,
    @SerializedName("gst_rate") var gstRate: Int? = null,

    // Visibility & Availability
    @SerializedName("in_stock") var inStock: Boolean? = null,
    @SerializedName("visible") var visible: Boolean? = null,
    @SerializedName("base_qty") var baseQty: String? = null,

    @SerializedName("colors") var colors: List<String>? = null,
    @SerializedName("size") var sizes: List<String>? = null,
)
