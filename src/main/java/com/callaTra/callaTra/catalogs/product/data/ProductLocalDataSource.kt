/*
 * Implements ProductRepository on top of an ItemDao, with no state besides that DAO. Most methods
 * make one DAO call and wrap its return value with toResult. deleteProduct wraps Unit instead, and
 * the two count methods hand back the DAO's value unwrapped.
 */
package com.callaTra.callaTra.catalogs.product.data

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.binding.toResult
import com.callaTra.callaTra.catalogs.product.repository.ProductRepository
import com.callaTra.callaTra.data.item.dao.ItemDao
import com.callaTra.callaTra.data.item.dto.ProductDetails
import com.callaTra.callaTra.data.product.ProductLocal

class ProductLocalDataSource(
    private val dao: ItemDao
) : ProductRepository {

    override suspend fun fetchProducts() =
        dao.getAllItems()
            .toResult()


    /**
     * The Result carries Unit rather than a DAO value, so it tells callers only that deleteById
     * returned; an exception from the DAO is not caught here.
     */
    override suspend fun deleteProduct(id: String): Result<Any> {
        dao.deleteById(id)
        return Unit.toResult()
    }

    override suspend fun updateProductName(id: String, name: String): Result<Any> =
        dao.updateName(id, name)
            .toResult()

    override suspend fun saveProduct(product: ProductLocal): Result<Any> {
        dao.delete(product)
        return Unit.toResult()
    }

    override suspend fun getProduct(id: String) =
        dao.getItem(id)
            .toResult()

    override suspend fun fetchProductsByCategory(category: String): Result<List<ProductLocal>> =
        dao.getItemsByQuery(category)
            .toResult()

    /**
     * Builds one ProductLocal per detail in input order, stores the whole batch with a single
     * insertAll call and returns that same list. An empty details list passes an empty list to
     * insertAll and returns an empty list.
     */
    override suspend fun findProducts(details: List<ProductDetails>): List<ProductLocal> {
        val productLocals = mutableListOf<ProductLocal>()

        for (detail in details) {
            productLocals.add(ProductLocal(detail))
        }

        dao.insertAll(productLocals)
        return productLocals
    }

    override suspend fun countProducts(category: String) = dao.getCount(category)

    override suspend fun countProductsByCategory(category: String) = dao.getCountByName(category)

}
