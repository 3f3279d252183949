/*
 * Immutable state holding a category list and an optional data object, built from a bit mask that
 * replaces chosen arguments with defaults. Only the value and the category list are stored; the
 * loading flag, message and errors arguments are accepted but not kept in this class.
 */
package com.callaTra.callaTra.catalogs.category.viewmodel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.callaTra.callaTra.base.BaseState;
import com.callaTra.callaTra.data.menu.model.Selection;

public final class CategoryListState extends BaseState {
    @Nullable
    private final Object data;
    @NotNull
    private final List<Selection> categories;

    public CategoryListState(boolean loading, @Nullable String message, @Nullable Object value, @Nullable List errors, @Nullable List categories, int defaults) {
        super();
        // Bit 0x10 of the mask selects the default (empty) category list
        List categoryList = (defaults & 0x10) != 0 ? new ArrayList<>() : categories;
        // Bit 4 nulls the value. The no-argument constructor passes 31, which sets both tested
        // bits and yields a null value and an empty list.
        int valueDefault = defaults & 4;
        this.data = valueDefault != 0 ? null : value;
        this.categories = categoryList;
    }

    @NotNull
    public final List<Selection> getCategories() {
        return this.categories;
    }

    /**
     * Returns the same field as getData, so the two getters always agree.
     */
    @Nullable
    public final Object getPayload() {
        return this.data;
    }

    @Nullable
    public final Object getData() {
        return this.data;
    }

    public CategoryListState() {
        this(false, null, null, null, null, 31);
    }
}
