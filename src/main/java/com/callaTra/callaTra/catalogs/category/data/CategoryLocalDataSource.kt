/*
 * Serves category lookups from the local ItemDao, where categories are read as summaries. Each DAO
 * result is wrapped into a Result by toResult.
 */
package com.callaTra.callaTra.catalogs.category.data

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.binding.toResult
import com.callaTra.callaTra.catalogs.category.source.CategoryRepository as CategoryLocalSource
import com.callaTra.callaTra.data.item.dao.ItemDao
import com.callaTra.callaTra.data.menu.model.Selection

class CategoryLocalDataSource(private val dao: ItemDao):
    CategoryLocalSource {
    override suspend fun getCategory(id: String): Result<Selection> = dao.getSummary(id).toResult()
    override suspend fun getCategories(): Result<List<Selection>> = dao.getSummaries().toResult()
}
