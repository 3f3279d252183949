/*
 * Answers category queries from the local source only; the remote argument is accepted but not
 * kept. For the list, the options of each Selection are rebuilt from its selected string. The
 * string is split on ';' and each piece is parsed by Gson as a JSON string array.
 */
package com.callaTra.callaTra.catalogs.category.data

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.catalogs.category.source.CategoryDataSource
import com.callaTra.callaTra.catalogs.category.source.CategoryRepository as CategoryLocalSource
import com.callaTra.callaTra.catalogs.category.source.CategoryMarker
import com.callaTra.callaTra.data.menu.model.Selection
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class CategoryRepository(remote: CategoryMarker, local: CategoryLocalSource): CategoryDataSource{

    private val localDataSource = local

    override suspend fun getCategory(id: String): Result<Selection> {
        return localDataSource.getCategory(id)
    }

    override suspend fun getCategories(): Result<List<Selection>> {
        val products = localDataSource.getCategories()
        val gson = Gson()
        // Any other Result is passed on unchanged.
        if(products is Result.Success){
            products.data.forEach {
                // Reset first so repeated calls don't pile up entries; a null selected leaves this
                // empty. Example: ["a","b"];["c"] yields options a, b, c.
                it.options = arrayListOf()
                it.selected?.split(";")?.forEach { rawData ->
                    val data = gson.fromJson<ArrayList<String>>(rawData, CategoryTagListType().type)
                    // Gson gives null for an empty piece, such as the one after a trailing ';', so
                    // that piece adds nothing.
                    if (data != null) it.options?.addAll(data)
                }
            }
        }
        // Returns the same Result, with its Selection objects changed in place.
        return products
    }

    /**
     * Keeps the generic element type, so Gson builds a list of String values.
     */
    private class CategoryTagListType : TypeToken<ArrayList<String>?>()
}
