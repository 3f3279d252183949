package com.callaTra.callaTra.catalogs.product.repository;

import java.util.List;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.item.dto.ProductDetails;
import com.callaTra.callaTra.data.product.ProductLocal;

import kotlin.coroutines.Continuation;

/**
 * Each method is a Kotlin suspend function. It returns the value or COROUTINE_SUSPENDED and
 * resumes through the continuation.
 */
public interface ProductRepository {
    /**
     * The count methods and findProducts yield plain values. The others wrap their outcome in
     * Result.
     */
    Object countProducts(String str, Continuation<? super Integer> continuation);

    Object countProductsByCategory(String str, Continuation<? super Integer> continuation);

    Object deleteProduct(String str, Continuation<? super Result<? extends Object>> continuation);

    Object fetchProducts(Continuation<? super Result<? extends List<ProductLocal>>> continuation);

    Object fetchProductsByCategory(String str, Continuation<? super Result<? extends List<ProductLocal>>> continuation);

    Object findProducts(List<ProductDetails> list, Continuation<? super List<ProductLocal>> continuation);

    Object getProduct(String str, Continuation<? super Result<ProductLocal>> continuation);

    Object saveProduct(ProductLocal productLocal, Continuation<? super Result<? extends Object>> continuation);

    Object updateProductName(String str, String str2, Continuation<? super Result<? extends Object>> continuation);
}
