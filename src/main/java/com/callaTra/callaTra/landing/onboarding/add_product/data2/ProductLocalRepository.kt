/*
 * Serves products from the local database by delegating to ItemDao: summaries are read and wrapped
 * into a Result through toResult, while saves and deletes hand the ProductLocal straight to the
 * DAO without any Result.
 */
package com.callaTra.callaTra.landing.onboarding.add_product.data2

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.binding.toResult
import com.callaTra.callaTra.data.menu.model.Selection
import com.callaTra.callaTra.data.item.dao.ItemDao
import com.callaTra.callaTra.data.product.ProductLocal
import com.callaTra.callaTra.landing.onboarding.add_product.data.ProductDataSource

class ProductLocalRepository(private val dao: ItemDao) : ProductDataSource {

    override suspend fun fetchProducts(): Result<List<Selection>> {
        return dao.getSummaries().toResult()
    }

    override suspend fun saveProduct(product: ProductLocal) {
        dao.insert(product)
    }

    override suspend fun deleteProduct(product: ProductLocal) {
        dao.delete(product)
    }
}
