package com.callaTra.callaTra.data.product

import com.callaTra.callaTra.data.item.dto.ProductDetails
import java.io.Serializable

/**
 * A row of the `product` table, the local copy of a product the server returned. It travels in
 * Bundles, so it is Serializable.
 */
data class ProductLocal(
    val id: String,
    val name: String,
    val amount: Long,
    val category: String,
    val description: String,
    val sellingPrice: Long?,
    val images: ArrayList<String>?,
    val shippingCharges: Long?,
    val gstRate: Int?,
    val inStock: Boolean?,
    val visible: Boolean?,
    val baseQty: String?,
    val colors: List<String>?,
    val sizes: List<String>?
) : Serializable {

    constructor(productDetails: ProductDetails) : this(
        productDetails.id ?: "",
        productDetails.name ?: "",
        productDetails.amount,
        productDetails.category ?: "",
        productDetails.description ?: "",
        productDetails.sellingPrice,
        productDetails.images,
        productDetails.shippingCharges,
        productDetails.gstRate,
        productDetails.inStock,
        productDetails.visible,
        productDetails.baseQty,
        productDetails.colors,
        productDetails.sizes
    )

    /** The listed price, before any discount. */
    val price: Long get() = amount

    /** The catalogue shows the category under the product's name. */
    val subCategory: String get() = category
}
