/*
 * Implements ProductLocalRepository against ApiService, turning each web call into a Result. A
 * returned value is wrapped in Result.Success, and any Exception thrown by the call becomes
 * Result.Failure instead of propagating. The only state is the injected service, so the methods
 * need no particular call order.
 */
package com.callaTra.callaTra.catalogs.product.data

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.catalogs.product.repository.ProductLocalRepository
import com.callaTra.callaTra.data.ApiService
import com.callaTra.callaTra.data.item.dto.CategoryRenameRequest
import com.callaTra.callaTra.data.item.dto.ProductDetails
import com.callaTra.callaTra.data.product.ProductLocal

class ProductRemote(
    private val webservice: ApiService,
) : ProductLocalRepository {

    override suspend fun fetchSelections(): Result<List<ProductDetails>> {
        return try {
            Result.Success(webservice.getProducts())
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    override suspend fun deleteSelection(id: String): Result<Any> {
        return try {
            Result.Success(webservice.deleteProductCategory(id))
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    /**
     * The old name goes as its own argument and the new name travels wrapped in a request body.
     * For example, renaming "Tea" to "Herbal" sends "Tea" together with
     * CategoryRenameRequest("Herbal").
     */
    override suspend fun updateSelection(oldName: String, newName: String): Result<Any> {
        return try {
            Result.Success(
                webservice.updateProductCategory(
                    oldName,
                    CategoryRenameRequest(newName)
                )
            )
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    override suspend fun saveSelection(product: ProductLocal): Result<Any> {
        return try {
            Result.Success(webservice.deleteProduct(product.id))
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
