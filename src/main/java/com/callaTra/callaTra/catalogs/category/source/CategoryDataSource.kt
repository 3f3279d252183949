/*
 * Declares two suspending reads of menu selections, each wrapped in a Result: the whole list, or
 * one selection looked up by its category name.
 */
package com.callaTra.callaTra.catalogs.category.source;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.menu.model.Selection;

public interface CategoryDataSource {
    suspend fun getCategories(): Result<List<Selection>>

    suspend fun getCategory(categoryName: String): Result<Selection>
}
