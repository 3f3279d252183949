/*
 * Combines two sources behind ProductRemoteRepository: remoteSource, typed ProductLocalRepository,
 * and localSource. Each write calls remoteSource first and touches localSource only on Success, so
 * a remote Failure comes back with nothing changed locally. Fetching matches remote results
 * against local products and falls back to stored ones. Reads of one product or one category go
 * straight to localSource.
 */
package com.callaTra.callaTra.catalogs.product.data

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.catalogs.product.ProductDeleteException
import com.callaTra.callaTra.catalogs.product.repository.ProductLocalRepository
import com.callaTra.callaTra.catalogs.product.repository.ProductRemoteRepository
import com.callaTra.callaTra.data.product.ProductLocal
import java.io.IOException

class ProductRepository(
    remote: ProductLocalRepository,
    local: com.callaTra.callaTra.catalogs.product.repository.ProductRepository
) : ProductRemoteRepository {

    /**
     * Holds the remote parameter, a ProductLocalRepository, which handles the remote side of the
     * fetch and of each write.
     */
    private val remoteSource = remote
    private val localSource = local

    override suspend fun fetchRemoteProducts(): Result<List<ProductLocal>> {
        val response = remoteSource.fetchSelections()

        return if (response is Result.Success) {
            // Remote data is not returned as is; it is passed to localSource.findProducts, and
            // that result is wrapped in Success.
            Result.Success(localSource.findProducts(response.data))
        } else if (response is Result.Failure) {
            // Remote failed: fall back to the locally stored products
            val localProducts = localSource.fetchProducts()
            // A failed local read's own error is dropped and replaced by a generic IOException.
            if (localProducts is Result.Success) {
                localProducts
            } else Result.Failure(IOException("No products found."))
        } else {
            Result.Failure(IOException("Failed to add product !"))
        }

    }


    override suspend fun deleteRemoteProduct(id: String): Result<Any> =
        if (localSource.countProductsByCategory(id) > 0) {
            // Remote delete runs only when at least one local product is in this category; local rows
            // are removed only after the remote succeeds, so a remote failure leaves them intact.
            when (val response = remoteSource.deleteSelection(id)) {
                is Result.Success -> localSource.deleteProduct(id)
                is Result.Failure -> Result.Failure(response.error)
            }
        } else Result.Failure(ProductDeleteException())


    /**
     * Unlike delete and save, there is no local count check here; a remote Success returns
     * whatever updateProductName returns.
     */
    override suspend fun updateRemoteProduct(name: String, id: String): Result<Any> {
        return when (val response = remoteSource.updateSelection(name, id)) {
            is Result.Success -> localSource.updateProductName(name, id)
            is Result.Failure -> response
        }
    }

    /**
     * With no stored product of item.id, this fails with ProductDeleteException and never calls
     * the remote.
     */
    override suspend fun saveRemoteProduct(item: ProductLocal): Result<Any> =
        if (localSource.countProducts(item.id) > 0) {
            // Whatever saveProduct returns is wrapped in Success.
            when (val response = remoteSource.saveSelection(item)) {
                is Result.Success -> Result.Success(localSource.saveProduct(item))
                is Result.Failure -> Result.Failure(response.error)
            }
        } else Result.Failure(ProductDeleteException())


    /**
     * These reads use only localSource and never call remoteSource.
     */
    override suspend fun getRemoteProduct(id: String): Result<ProductLocal> {
        return localSource.getProduct(id)
    }

    override suspend fun fetchRemoteProductsByCategory(list: String): Result<List<ProductLocal>> {
        return localSource.fetchProductsByCategory(list)
    }


}
