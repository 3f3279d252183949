package com.callaTra.callaTra.landing.onboarding.add_product.data;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.item.dto.AddProductRequest;
import com.callaTra.callaTra.data.item.dto.EditProductRequest;
import com.callaTra.callaTra.data.item.dto.ImageDto;
import com.callaTra.callaTra.data.item.dto.ProductDetails;

/**
 * Suspending product endpoints. The image upload resolves to an ImageDto, while edit and add
 * resolve to ProductDetails.
 */
public interface ProductApi {
    suspend fun uploadImage(fileName: String, filePath: String): Result<ImageDto>

    suspend fun editProduct(product: EditProductRequest): Result<ProductDetails>

    suspend fun addProduct(product: AddProductRequest): Result<ProductDetails>
}
