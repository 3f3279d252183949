/*
 * Reuses ProductAdapter's rows for a category's product list but binds them differently. The row
 * itself ignores clicks, and the under-label and category-name views are hidden. The first image,
 * if there is one, is loaded centre-cropped, and only the action button reports to the listener.
 */
package com.callaTra.callaTra.catalogs.category.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.catalogs.product.ui.ProductAdapter
import com.callaTra.callaTra.image.ImageLoader
import com.callaTra.callaTra.image.ImageScaleType
import com.callaTra.callaTra.image.imageBaseUrl

class CategoryProductAdapter(listener: ProductAdapter.OnProductActionListener): ProductAdapter(listener) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = filteredProducts[position]
        // Holders of any other type are left unbound.
        if(holder is ProductAdapter.ProductItemViewHolder){
            holder.binding.product = item
            holder.binding.root.setOnClickListener(NoOpClickListener.NO_OP)
            holder.binding.tvUnder.visibility = View.GONE
            holder.binding.tvCategoryName.visibility = View.GONE

            item.images?.let {
                if (it.size > 0) ImageLoader.setImage(
                    holder.binding.ivProductIcon,
                    imageBaseUrl + it[0],
                    ImageScaleType.CENTER_CROP,
                    thumbImage = false,
                    placeholderId = null,
                    thumbUrl = null,
                    thumbSize = null
                )
            }
            // The product is read from filteredProducts at the holder's current position when
            // tapped, not the item bound here.
            holder.binding.productActionButton.setOnClickListener {
                listener?.onProductAction(filteredProducts[holder.getAdapterPosition()])
            }
        }
    }
}
