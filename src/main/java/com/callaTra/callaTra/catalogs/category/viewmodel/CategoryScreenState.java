/*
 * Immutable screen state for one category: loading and refreshing flags, an error, the selected
 * category and its product list. The constructor takes a mask whose bits 1, 2, 4, 8 and 0x10 each
 * replace one argument, in parameter order, with its default of false or null.
 */
package com.callaTra.callaTra.catalogs.category.viewmodel;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.callaTra.callaTra.base.BaseState;
import com.callaTra.callaTra.data.menu.model.Selection;
import com.callaTra.callaTra.data.product.ProductLocal;

public final class CategoryScreenState extends BaseState {
    private final boolean isLoading;
    @Nullable
    private final Throwable error;
    @Nullable
    private final Selection category;
    private final boolean isRefreshing;
    @Nullable
    private final List<ProductLocal> items;

    public CategoryScreenState(boolean loading, @Nullable Throwable error, @Nullable Selection category, @Nullable List items, boolean refreshing, int defaults) {
        // Each set bit of the mask selects the default value of its parameter
        boolean loadingValue = (defaults & 1) != 0 ? false : loading;
        Throwable errorValue = (defaults & 2) != 0 ? null : error;
        Selection categoryValue = (defaults & 4) != 0 ? null : category;
        List itemsValue = (defaults & 8) != 0 ? null : items;
        boolean refreshingValue = (defaults & 0x10) != 0 ? false : refreshing;
        // Example: defaults 6 sets bits 2 and 4, so loading, items and refreshing come from the
        // arguments while error and category are stored as null.
        this.isLoading = loadingValue;
        this.error = errorValue;
        this.category = categoryValue;
        this.items = itemsValue;
        this.isRefreshing = refreshingValue;
    }

    @Nullable
    public final Selection getCategory() {
        return this.category;
    }

    @Nullable
    public final Throwable getError() {
        return this.error;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    /**
     * Null items is distinct from an empty list; both the mask default and the no-argument state
     * give null, so callers must handle null.
     */
    @Nullable
    public final List<ProductLocal> getItems() {
        return this.items;
    }

    public final boolean isRefreshing() {
        return this.isRefreshing;
    }

    /**
     * Mask 31 sets all five bits, giving a state that is neither loading nor refreshing, with null
     * error, category and items.
     */
    public CategoryScreenState() {
        this(false, null, null, null, false, 31);
    }
}
