package com.callaTra.callaTra.catalogs.product.repository;

import java.util.List;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.item.dto.ProductDetails;
import com.callaTra.callaTra.data.product.ProductLocal;

import kotlin.coroutines.Continuation;

/**
 * Selections are saved from ProductLocal but fetched back as ProductDetails. Delete and update
 * take string keys.
 */
public interface ProductLocalRepository {
    Object deleteSelection(String str, Continuation<? super Result<? extends Object>> continuation);

    Object fetchSelections(Continuation<? super Result<? extends List<ProductDetails>>> continuation);

    Object saveSelection(ProductLocal productLocal, Continuation<? super Result<? extends Object>> continuation);

    Object updateSelection(String str, String str2, Continuation<? super Result<? extends Object>> continuation);
}
