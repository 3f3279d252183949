/*
 * Wraps the new category name as the JSON body for renaming.
 */
package com.callaTra.callaTra.data.item.dto

import com.google.gson.annotations.SerializedName

class CategoryRenameRequest(
    @SerializedName("new_category_name") private val newCategoryName: String
)
