/*
 * Declares suspending operations on kept selections, each answering with a Result; reads return
 * ProductDetails while saves take a ProductLocal.
 */
package com.callaTra.callaTra.catalogs.product.repository;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.item.dto.ProductDetails;
import com.callaTra.callaTra.data.product.ProductLocal;

public interface ProductLocalRepository {
    suspend fun deleteSelection(id: String): Result<Any>

    suspend fun fetchSelections(): Result<List<ProductDetails>>

    suspend fun saveSelection(product: ProductLocal): Result<Any>

    /**
     * Renames by old and new name, not by id.
     */
    suspend fun updateSelection(oldName: String, newName: String): Result<Any>
}
