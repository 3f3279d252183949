/*
 * Immutable snapshot of a loading flag, an error, a product and a dismissed flag, set once in the
 * constructor and read only through getters. The five-argument constructor takes a bit mask that
 * swaps chosen arguments for their defaults, and the no-argument constructor uses it to default
 * every field.
 */
package com.callaTra.callaTra.catalogs.product.state;

import com.callaTra.callaTra.base.BaseState;
import com.callaTra.callaTra.data.product.ProductLocal;

public final class ProductDetailState extends BaseState {
    private final boolean loading;
    private final Throwable error;
    private final ProductLocal product;
    private final boolean dismissed;

    public final boolean isDismissed() {
        return this.dismissed;
    }

    public final Throwable getError() {
        return this.error;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final ProductLocal getProduct() {
        return this.product;
    }

    public ProductDetailState() {
        // 15 sets bits 1, 2, 4 and 8, so the state is not loading, has no error, no product and is
        // not dismissed.
        this(false, null, null, false, 15);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default.
    public ProductDetailState(boolean isLoading, Throwable error, ProductLocal product, boolean isDismissed, int defaultsMask) {
        // Bit 1 is loading, 2 error, 4 product and 8 dismissed; mask 4 with a product p, for
        // example, keeps the other three arguments and stores a null product.
        this.loading = (defaultsMask & 1) != 0 ? false : isLoading;
        this.error = (defaultsMask & 2) != 0 ? null : error;
        this.product = (defaultsMask & 4) != 0 ? null : product;
        this.dismissed = (defaultsMask & 8) != 0 ? false : isDismissed;
    }
}
