package com.callaTra.callaTra.catalogs.category.source;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.menu.model.Selection;
import kotlin.coroutines.Continuation;

/**
 * Same methods as CategoryRepository with the same suspend convention: each returns its value or
 * the suspended marker.
 */
public interface CategoryDataSource {
    @Nullable
    Object getCategories(@NotNull Continuation<? super Result<? extends List<Selection>>> continuation);

    @Nullable
    Object getCategory(@NotNull String categoryName, @NotNull Continuation<? super Result<Selection>> continuation);
}
