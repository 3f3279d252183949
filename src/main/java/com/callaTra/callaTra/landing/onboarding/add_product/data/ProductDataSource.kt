/*
 * Declares a Result-wrapped fetch of Selection items beside save and delete, which take a
 * ProductLocal and return nothing, so they report no outcome.
 */
package com.callaTra.callaTra.landing.onboarding.add_product.data;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.menu.model.Selection;
import com.callaTra.callaTra.data.product.ProductLocal;

public interface ProductDataSource {

    suspend fun fetchProducts(): Result<List<Selection>>

    suspend fun saveProduct(product: ProductLocal)

    suspend fun deleteProduct(product: ProductLocal)
}
