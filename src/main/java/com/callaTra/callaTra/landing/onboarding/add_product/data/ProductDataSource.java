package com.callaTra.callaTra.landing.onboarding.add_product.data;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.menu.model.Selection;
import com.callaTra.callaTra.data.product.ProductLocal;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending product source; save and delete complete with Unit and report no Result.
 */
public interface ProductDataSource {

    Object fetchProducts(final Continuation<? super Result<? extends List<Selection>>> continuation);

    Object saveProduct(final ProductLocal product, final Continuation<? super Unit> continuation);

    Object deleteProduct(final ProductLocal product, final Continuation<? super Unit> continuation);
}
