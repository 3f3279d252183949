/*
 * Product calls for the add-product onboarding flow: an image upload that resolves to an ImageDto,
 * edit and add calls that resolve to ProductDetails, and a list of Selection items, each wrapped
 * in Result.
 */
package com.callaTra.callaTra.landing.onboarding.add_product.data;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.menu.model.Selection;
import com.callaTra.callaTra.data.item.dto.AddProductRequest;
import com.callaTra.callaTra.data.item.dto.EditProductRequest;
import com.callaTra.callaTra.data.item.dto.ImageDto;
import com.callaTra.callaTra.data.item.dto.ProductDetails;

/**
 * Declares the ProductApi calls plus fetchProducts from ProductDataSource, so an implementation
 * can delegate directly.
 */
public interface ProductService {
    /**
     * Takes the same two strings and gives the same result as ProductApi.uploadImage; the second
     * string goes where that call takes filePath.
     */
    suspend fun createProduct(fileName: String, uri: String): Result<ImageDto>

    suspend fun editProduct(details: EditProductRequest): Result<ProductDetails>

    suspend fun fetchProducts(): Result<List<Selection>>

    suspend fun addProduct(image: AddProductRequest): Result<ProductDetails>
}
