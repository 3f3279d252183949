/*
 * Immutable snapshot of a loading flag, a query string and a product list, set once in the
 * constructor and read only through getters. A bit mask in the full constructor picks which
 * arguments are replaced by defaults, and the no-argument constructor defaults every field.
 */
package com.callaTra.callaTra.catalogs.product.state;

import java.util.List;

import com.callaTra.callaTra.base.BaseState;
import com.callaTra.callaTra.data.product.ProductLocal;

public final class ProductListState extends BaseState {
    private final boolean loading;
    private final String query;
    private final List<ProductLocal> products;

    public final String getQuery() {
        return this.query;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final List<ProductLocal> getProducts() {
        return this.products;
    }

    public ProductListState() {
        // 7 sets bits 1, 2 and 4, giving loading false, a null query and a null product list.
        this(false, null, null, 7);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default.
    public ProductListState(boolean isLoading, String query, List<ProductLocal> products, int defaultsMask) {
        // Bit 1 is loading, 2 query and 4 products; mask 5, for example, keeps only the given
        // query.
        this.loading = (defaultsMask & 1) != 0 ? false : isLoading;
        this.query = (defaultsMask & 2) != 0 ? null : query;
        this.products = (defaultsMask & 4) != 0 ? null : products;
    }
}
