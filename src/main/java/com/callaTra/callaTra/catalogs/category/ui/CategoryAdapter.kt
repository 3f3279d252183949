/*
 * Shows categories in a RecyclerView, each row with up to four preview images, a row click and a
 * share button reported to an optional listener, and filters rows by name. Two lists are kept:
 * categories is what rows display and click handlers index into, while filteredCategories is a
 * separate copy of the full set from the last updateCategories call. CategoryFilter searches that
 * copy on a worker thread and then overwrites categories with the matches on the UI thread, so
 * filtering finds nothing until updateCategories has run.
 */
package com.callaTra.callaTra.catalogs.category.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.catalogs.databinding.CategoryPreviewBinding
import com.callaTra.callaTra.image.ImageLoader
import com.callaTra.callaTra.image.ImageScaleType
import com.callaTra.callaTra.data.menu.model.Selection as Category
import com.callaTra.callaTra.image.imageBaseUrl

/**
 * categories may be replaced by updateCategories and is cleared and refilled by
 * CategoryFilter.publishResults, so the list passed in must support clear and addAll.
 */
class CategoryAdapter(private var categories: MutableList<Category>, private var listener: OnCategoryActionListener?) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>(), Filterable {

    /**
     * Holds the unfiltered copy. It can be read from outside but set only inside the class, and it
     * starts empty.
     */
    var filteredCategories: MutableList<Category>? = mutableListOf()
        private set

    /**
     * Keeps categoryList itself as the displayed list but copies its items into
     * filteredCategories, so later filtering of categories leaves the search source intact.
     */
    fun updateCategories(categoryList: MutableList<Category>) {
        categories = categoryList
        filteredCategories?.clear()
        filteredCategories?.addAll(categoryList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = DataBindingUtil.inflate<CategoryPreviewBinding>(
            LayoutInflater.from(parent.context),
            R.layout.category_item, parent, false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.bindCategory(category)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun getFilter(): Filter {
        return CategoryFilter(this)
    }

    interface OnCategoryActionListener {
        fun onCategoryClick(category: Category)
        fun onShareClick(category: Category)
    }

    inner class CategoryViewHolder(private val binding: CategoryPreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Image views beyond the number of URLs are not loaded: with two URLs only firstImage and
         * secondImage get an image, and a null options list loads none.
         */
        fun bindCategory(category: Category) {
            // 12 is the binding variable id of the category
            binding.setVariable(12, category)
            category.options?.let { imageUrls ->
                val imageViews = listOf(
                    binding.firstImage,
                    binding.secondImage,
                    binding.thirdImage,
                    binding.fourthImage
                )
                imageViews.forEachIndexed { index, imageView ->
                    if (imageUrls.size > index) {
                        loadImage(imageView, imageUrls[index])
                    }
                }
            }
            // Handlers look up the item by adapterPosition at click time rather than capturing
            // category, so they follow the list after filtering or updates.
            binding.root.setOnClickListener {
                listener?.onCategoryClick(categories[adapterPosition])
            }
            binding.shareButton.setOnClickListener {
                listener?.onShareClick(categories[adapterPosition])
            }

        }

        private fun loadImage(imageView: ImageView, url: String) {
            ImageLoader.setImage(
                imageView,
                imageBaseUrl + url,
                scale = ImageScaleType.CENTER_CROP,
                placeholderId = null,
                thumbImage = false,
                thumbUrl = null,
                thumbSize = null
            )
        }
    }

    class CategoryFilter(private val adapter: CategoryAdapter) : Filter() {
        /**
         * Example: query "tea" keeps "Green Tea" and "TEAPOT", because matching is a
         * case-insensitive substring test; an empty query returns the whole stored copy.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint.toString()
            val filteredSuggestions = mutableListOf<Category>()
            val filterResults = FilterResults()
            val originalCategories = adapter.filteredCategories
            // Each query matches against a snapshot of the full set rather than the previous
            // result.
            val allCategories = originalCategories!!.toList()
            if (query.isNotEmpty()) {
                allCategories.forEach {
                    if (it.name!!.contains(query, ignoreCase = true)) {
                        filteredSuggestions.add(it)
                    }
                }
                filterResults.values = filteredSuggestions
                filterResults.count = filteredSuggestions.size
            } else {
                filterResults.values = adapter.filteredCategories
                filterResults.count = adapter.filteredCategories!!.size
            }
            return filterResults
        }

        /**
         * Runs on the UI thread. It clears the displayed list and refills it with the result,
         * which for an empty query is the full copy itself, then redraws every row.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            @Suppress("UNCHECKED_CAST")
            val filtered: MutableList<Category> = results?.values as MutableList<Category>
            adapter.categories.clear()
            adapter.categories.addAll(filtered)
            adapter.notifyDataSetChanged()
        }
    }
}
