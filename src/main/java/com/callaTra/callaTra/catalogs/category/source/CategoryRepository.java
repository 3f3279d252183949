package com.callaTra.callaTra.catalogs.category.source;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.menu.model.Selection;
import kotlin.coroutines.Continuation;

/**
 * Suspending-call shape: each method returns its value or the coroutine suspended marker, then
 * resumes the continuation later.
 */
public interface CategoryRepository {
    @Nullable
    Object getCategories(@NotNull Continuation<? super Result<? extends List<Selection>>> continuation);

    @Nullable
    Object getCategory(@NotNull String categoryName, @NotNull Continuation<? super Result<Selection>> continuation);
}
