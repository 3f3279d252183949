/*
 * Shows ProductLocal items in a RecyclerView and supports case-insensitive search by name through
 * Filterable. submitList puts the full list in products and the displayed list in
 * filteredProducts, then applies a DiffUtil result computed against the items shown before.
 * ProductFilter narrows filteredProducts from products and leaves products unchanged. The view
 * holders bind a product through data binding, load its first image, and send row and share-icon
 * taps to the optional listener, using the row's current position in filteredProducts.
 */
package com.callaTra.callaTra.catalogs.product.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.image.ImageLoader
import com.callaTra.callaTra.image.ImageScaleType
import com.callaTra.callaTra.catalogs.databinding.ProductItemBinding as ProductGridItemBinding
import com.callaTra.callaTra.catalogs.databinding.ProductItemBinding2 as ProductItemBinding
import com.callaTra.callaTra.core.utils.ListDiffCallback
import com.callaTra.callaTra.data.product.ProductLocal
import com.callaTra.callaTra.image.imageBaseUrl

/**
 * listener may be null, and then taps on rows and share icons are ignored.
 */
open class ProductAdapter(val listener: OnProductActionListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Full unfiltered list that ProductFilter searches; only submitList replaces its contents.
     */
    val products: MutableList<ProductLocal> = ArrayList()
    /**
     * Items currently displayed; getItemCount and onBindViewHolder read this list, so adapter
     * positions are indexes into it.
     */
    var filteredProducts: MutableList<ProductLocal> = ArrayList()

    interface OnProductActionListener {
        fun onProductAction(product: ProductLocal)
        fun onProductClick(product: ProductLocal)
    }

    /**
     * Every position reports type 1, which onCreateViewHolder maps to the product_item layout and
     * ProductItemViewHolder; any other type would get the grid layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            val binding = DataBindingUtil.inflate(inflater, R.layout.product_item, parent, false) as ProductItemBinding
            ProductItemViewHolder(binding)
        } else {
            val binding =
                DataBindingUtil.inflate(inflater, R.layout.product_grid_item, parent, false) as ProductGridItemBinding
            ProductGridViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductItemViewHolder) {
            val product = filteredProducts[position]
            holder.bind(product)
        } else if (holder is ProductGridViewHolder) {
            val product = filteredProducts[position]
            holder.bind(product)
        }
    }

    override fun getItemCount(): Int = filteredProducts.size

    fun submitList(productList: List<ProductLocal>) {
        // The diff compares the displayed list with the incoming one, so it has to be built before
        // filteredProducts is replaced.
        val diffCallback = ProductDiffCallback(filteredProducts, productList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // filteredProducts and products each get a copy of its elements. Any active filter is
        // dropped.
        filteredProducts = productList.toMutableList()
        products.clear()
        products.addAll(productList)
        // Dispatched after both lists hold the new items, so getItemCount already matches the diff
        // when RecyclerView applies the changes.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getFilter(): Filter = ProductFilter()

    private class ProductDiffCallback(
        private val oldList: List<ProductLocal>,
        private val newList: List<ProductLocal>
    ) : ListDiffCallback<ProductLocal>(oldList, newList) {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items count as the same only when equals holds for them; the contents comparison
            // comes from ListDiffCallback.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    inner class ProductFilter : Filter() {
        override fun performFiltering(sequence: CharSequence?): FilterResults {
            val searchText = sequence.toString()
            val results = FilterResults()
            // performFiltering runs on a worker thread, so the search works on a copy instead of
            // the live list.
            val allProducts = ArrayList(products)
            // Example: "sh" matches "Shirt" and "T-SHIRT"; empty text puts the full list back.
            return if (searchText.isNotEmpty()) {
                val filteredList = allProducts.filter { it.name.contains(searchText, ignoreCase = true) }
                results.values = filteredList
                results.count = filteredList.size
                results
            } else {
                results.values = products
                results.count = products.size
                results
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
            // publishResults runs on the main thread and refills the displayed list in place; no
            // diff is computed here, so notifyDataSetChanged redraws every row.
            val filteredList = results?.values as MutableList<ProductLocal>
            filteredProducts.clear()
            filteredProducts.addAll(filteredList)
            notifyDataSetChanged()
        }
    }

    inner class ProductItemViewHolder(val binding: ProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(product: ProductLocal) {
            // binding.product fills the layout's bound fields; the image and the tap handlers are
            // set by hand below.
            binding.product = product

            val images = product.images
            if (images != null && images.isNotEmpty()) {
                // Only the first image name is shown, appended to the image base URL.
                // ["a.jpg", "b.jpg"] loads the base plus "a.jpg".
                val imageUrl = imageBaseUrl + images[0]
                ImageLoader.setImage(
                    binding.ivProductIcon,
                    imageUrl,
                    ImageScaleType.CENTER_CROP
                )
            }

            binding.root.isClickable = false
            binding.root.setOnClickListener {
                // adapterPosition is read at tap time, so a recycled holder reports the product it
                // shows now, not the one from its first bind.
                listener?.onProductClick(filteredProducts[adapterPosition])
            }

            binding.shareIcon.setOnClickListener {
                listener?.onProductAction(filteredProducts[adapterPosition])
            }
        }
    }

    inner class ProductGridViewHolder(private val binding: ProductGridItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the same way as ProductItemViewHolder, with the share tap on shareImage.
         */
        fun bind(product: ProductLocal) {
            binding.product = product
            val images = product.images
            if (images != null && images.isNotEmpty()) {
                val imageUrl = imageBaseUrl + images[0]
                ImageLoader.setImage(binding.ivProductIcon, imageUrl, ImageScaleType.CENTER_CROP)
            }

            binding.root.isClickable = false
            binding.root.setOnClickListener {
                listener?.onProductClick(filteredProducts[adapterPosition])
            }

            binding.shareImage.setOnClickListener {
                listener?.onProductAction(filteredProducts[adapterPosition])
            }
        }
    }
}
