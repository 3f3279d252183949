/*
 * Declares the same two suspending reads as CategoryDataSource, with matching signatures and
 * Result-wrapped Selection answers.
 */
package com.callaTra.callaTra.catalogs.category.source;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.menu.model.Selection;

public interface CategoryRepository {
    suspend fun getCategories(): Result<List<Selection>>

    suspend fun getCategory(categoryName: String): Result<Selection>
}
