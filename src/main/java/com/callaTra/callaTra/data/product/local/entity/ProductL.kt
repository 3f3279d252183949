/*
 * Stores one product as a Serializable value, built either field by field or copied from a
 * ProductDetails through its getters. Equality and hashing are written by hand and compare every
 * field except colors and sizes. Two products that differ only in colors or sizes are therefore
 * equal and hash alike. The fields are private, so reads go through the explicit getters.
 */
package com.callaTra.callaTra.data.product.local.entity

import com.callaTra.callaTra.data.item.dto.ProductDetails
import java.io.Serializable

data class ProductL(
    private val id: String,
    private val name: String,
    private val amount: Long,
    private val category: String,
    private val description: String,
    private val sellingPrice: Long?,
    private val images: java.util.ArrayList<String>?,
    private val shippingCharges: Long?,
    private val gstRate: Int?,
    private val inStock: Boolean?,
    private val visible: Boolean?,
    private val baseQty: String?,
    private val colors: List<String>?,
    private val sizes: List<String>?
) : Serializable {

    /**
     * Copies each ProductDetails getter straight into the matching primary-constructor slot, in
     * declaration order; no value is converted or defaulted here.
     */
    constructor(details: ProductDetails) : this(
        details.getId(),
        details.getName(),
        details.getAmount(),
        details.getCategory(),
        details.getDescription(),
        details.getSellingPrice(),
        details.getImages(),
        details.getShippingCharges(),
        details.getGstRate(),
        details.getInStock(),
        details.getVisible(),
        details.getBaseQty(),
        details.getColors(),
        details.getSizes()
    )

    // Colors and sizes are not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null javaClass, so both null and any other type return false before
        // the cast below.
        if (javaClass != other?.javaClass) return false

        other as ProductL

        if (id != other.id) return false
        if (name != other.name) return false
        if (amount != other.amount) return false
        if (category != other.category) return false
        if (description != other.description) return false
        if (sellingPrice != other.sellingPrice) return false
        // ArrayList equality compares elements in order, so two products with the same image
        // strings match even when their lists are different objects.
        if (images != other.images) return false
        if (shippingCharges != other.shippingCharges) return false
        if (gstRate != other.gstRate) return false
        if (inStock != other.inStock) return false
        if (visible != other.visible) return false
        if (baseQty != other.baseQty) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same twelve fields that equals checks, using 31 as the multiplier and 0 for a
        // null field. This keeps equal products on equal hashes, so any field added to equals must
        // be added here too.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (sellingPrice?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (shippingCharges?.hashCode() ?: 0)
        // The Int value is used directly, matching Int.hashCode; for example, gstRate 18 adds 18
        // after result is multiplied by 31.
        result = 31 * result + (gstRate ?: 0)
        result = 31 * result + (inStock?.hashCode() ?: 0)
        result = 31 * result + (visible?.hashCode() ?: 0)
        result = 31 * result + (baseQty?.hashCode() ?: 0)
        return result
    }

    fun getAmount(): Long {
        return amount
    }

    fun getBaseQty(): String? {
        return baseQty
    }

    fun getCategory(): String {
        return category
    }

    fun getColors(): List<String>? {
        return colors
    }

    fun getDescription(): String {
        return description
    }

    fun getGstRate(): Int? {
        return gstRate
    }

    fun getId(): String {
        return id
    }

    fun getImages(): java.util.ArrayList<String>? {
        return images
    }

    fun getInStock(): Boolean? {
        return inStock
    }

    fun getName(): String {
        return name
    }

    fun getSellingPrice(): Long? {
        return sellingPrice
    }

    fun getShippingCharges(): Long? {
        return shippingCharges
    }

    fun getSizes(): List<String>? {
        return sizes
    }

    fun getVisible(): Boolean? {
        return visible
    }
}
