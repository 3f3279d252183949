/*
 * Routes product operations between a remote ProductApi and a local ProductDataSource. Edits and
 * additions go to the remote first. Only a successful response is wrapped in ProductLocal, saved
 * locally, and then returned to the caller. Image uploads go straight to the remote, and product
 * listing reads only from the local source, never contacting the remote.
 */
package com.callaTra.callaTra.landing.onboarding.add_product.data2

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.product.ProductLocal
import com.callaTra.callaTra.data.item.dto.AddProductRequest
import com.callaTra.callaTra.data.item.dto.EditProductRequest
import com.callaTra.callaTra.data.item.dto.ImageDto
import com.callaTra.callaTra.data.item.dto.ProductDetails
import com.callaTra.callaTra.data.menu.model.Selection
import com.callaTra.callaTra.landing.onboarding.add_product.data.ProductApi
import com.callaTra.callaTra.landing.onboarding.add_product.data.ProductDataSource
import com.callaTra.callaTra.landing.onboarding.add_product.data.ProductService

class ProductRepository internal constructor(
    private val remote: ProductApi,
    private val local: ProductDataSource
): ProductService {
    override suspend fun createProduct(
        name: String,
        imagePath: String
    ): Result<ImageDto> {
        // The upload result is passed back unchanged, and nothing is written locally for either
        // success or failure.
        return remote.uploadImage(name, imagePath)
    }

    override suspend fun editProduct(details: EditProductRequest): Result<ProductDetails> {
        // On Failure the error is rewrapped and the local store is never touched, so a failed edit
        // leaves cached data as it was.
        return when(val result = remote.editProduct(details)) {
            is Result.Success -> {
                local.saveProduct(
                    ProductLocal(
                        productDetails = result.data
                    )
                )
                // A fresh Success carrying the remote data is returned, and whatever saveProduct
                // returns is not examined.
                Result.Success(result.data)
            }
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    override suspend fun fetchProducts(): Result<List<Selection>> {
        return local.fetchProducts()
    }

    override suspend fun addProduct(image: AddProductRequest): Result<ProductDetails> {
        // This follows the same remote-then-local order as editProduct, so a failed add writes
        // nothing locally.
        return when(val result = remote.addProduct(image)) {
            is Result.Success -> {
                // New products are saved like edits; the save replaces any row with that id.
                local.saveProduct(
                    ProductLocal(
                        productDetails = result.data
                    )
                )
                Result.Success(result.data)
            }
            is Result.Failure -> Result.Failure(result.error)
        }
    }

}
