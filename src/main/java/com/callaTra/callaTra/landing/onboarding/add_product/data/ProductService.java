package com.callaTra.callaTra.landing.onboarding.add_product.data;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.menu.model.Selection;
import com.callaTra.callaTra.data.item.dto.AddProductRequest;
import com.callaTra.callaTra.data.item.dto.EditProductRequest;
import com.callaTra.callaTra.data.item.dto.ImageDto;
import com.callaTra.callaTra.data.item.dto.ProductDetails;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Declares the ProductApi calls plus fetchProducts from ProductDataSource with identical
 * signatures, so an implementation can delegate directly.
 */
public interface ProductService {
    Object createProduct(final String name, final String description, final Continuation<? super Result<ImageDto>> continuation);

    Object updateProduct(final EditProductRequest product, final Continuation<? super Result<ProductDetails>> continuation);

    Object fetchProducts(final Continuation<? super Result<? extends List<Selection>>> continuation);

    Object deleteProduct(final AddProductRequest product, final Continuation<? super Result<ProductDetails>> continuation);
}
