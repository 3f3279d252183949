/*
 * Declares the suspending server-side product operations, all working with ProductLocal and all
 * answering with a Result; deletes, saves and updates carry an untyped Any payload.
 */
package com.callaTra.callaTra.catalogs.product.repository;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.product.ProductLocal;

public interface ProductRemoteRepository {
    suspend fun deleteRemoteProduct(id: String): Result<Any>

    suspend fun fetchRemoteProducts(): Result<List<ProductLocal>>

    suspend fun fetchRemoteProductsByCategory(list: String): Result<List<ProductLocal>>

    suspend fun getRemoteProduct(id: String): Result<ProductLocal>

    suspend fun saveRemoteProduct(item: ProductLocal): Result<Any>

    /**
     * Takes the new name first and the id second, the reverse of
     * ProductRepository.updateProductName.
     */
    suspend fun updateRemoteProduct(name: String, id: String): Result<Any>
}
