/*
 * Declares the product operations as suspend functions, covering counts, reads, writes and
 * matching server details to ProductLocal rows.
 */
package com.callaTra.callaTra.catalogs.product.repository;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.item.dto.ProductDetails;
import com.callaTra.callaTra.data.product.ProductLocal;

/**
 * Each method is a Kotlin suspend function.
 */
public interface ProductRepository {
    /**
     * Both counts return a bare Int rather than a Result, so a failure cannot travel back through
     * the return value.
     */
    suspend fun countProducts(category: String): Int

    suspend fun countProductsByCategory(category: String): Int

    suspend fun deleteProduct(id: String): Result<Any>

    suspend fun fetchProducts(): Result<List<ProductLocal>>

    suspend fun fetchProductsByCategory(category: String): Result<List<ProductLocal>>

    /**
     * Turns server ProductDetails into ProductLocal rows, also without a Result wrapper.
     */
    suspend fun findProducts(details: List<ProductDetails>): List<ProductLocal>

    suspend fun getProduct(id: String): Result<ProductLocal>

    suspend fun saveProduct(product: ProductLocal): Result<Any>

    /**
     * Takes the id first and the new name second.
     */
    suspend fun updateProductName(id: String, name: String): Result<Any>
}
