package com.callaTra.callaTra.landing.onboarding.add_product.data;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.item.dto.AddProductRequest;
import com.callaTra.callaTra.data.item.dto.EditProductRequest;
import com.callaTra.callaTra.data.item.dto.ImageDto;
import com.callaTra.callaTra.data.item.dto.ProductDetails;

import kotlin.coroutines.Continuation;

/**
 * Suspending product endpoints. Create resolves to an ImageDto, while update and delete resolve to
 * ProductDetails; delete takes an AddProductRequest.
 */
public interface ProductApi {
    Object createProduct(final String name, final String description, final Continuation<? super Result<ImageDto>> continuation);

    Object updateProduct(final EditProductRequest product, final Continuation<? super Result<ProductDetails>> continuation);

    Object deleteProduct(final AddProductRequest product, final Continuation<? super Result<ProductDetails>> continuation);
}
