package com.callaTra.callaTra.catalogs.product.repository;

import java.util.List;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.product.ProductLocal;

import kotlin.coroutines.Continuation;

/**
 * Same shape as ProductRepository minus the counts and findProducts. Every method here reports
 * through Result, including deletes and updates.
 */
public interface ProductRemoteRepository {
    Object deleteRemoteProduct(String str, Continuation<? super Result<? extends Object>> continuation);

    Object fetchRemoteProducts(Continuation<? super Result<? extends List<ProductLocal>>> continuation);

    Object fetchRemoteProductsByCategory(String str, Continuation<? super Result<? extends List<ProductLocal>>> continuation);

    Object getRemoteProduct(String str, Continuation<? super Result<ProductLocal>> continuation);

    Object saveRemoteProduct(ProductLocal productLocal, Continuation<? super Result<? extends Object>> continuation);

    Object updateRemoteProduct(String str, String str2, Continuation<? super Result<? extends Object>> continuation);
}
