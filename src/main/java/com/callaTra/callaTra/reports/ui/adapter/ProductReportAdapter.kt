/*
 * Shows ProductReport rows in a RecyclerView through data binding and loads each product's image
 * when it has one. updateProducts replaces the list after a DiffUtil pass. Each row has two click
 * targets, the row itself and its arrow icon, and each goes to its own method of the optional
 * OnProductClickListener.
 */
package com.callaTra.callaTra.reports.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.image.ImageLoader
import com.callaTra.callaTra.image.ImageScaleType
import com.callaTra.callaTra.core.utils.ListDiffCallback
import com.callaTra.callaTra.data.report.ProductReport
import com.callaTra.callaTra.ui.binding.ProductItemBinding

class ProductReportAdapter(val listener: OnProductClickListener?) :
    RecyclerView.Adapter<ProductReportAdapter.ProductViewHolder>() {

    var products: List<ProductReport> = ArrayList()
        private set

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = DataBindingUtil.inflate<ProductItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_top_product_item,
            parent,
            false
        )
        return ProductViewHolder(binding)
    }

    /**
     * The callback captures the old list before the field changes. Dispatching after the
     * assignment keeps getItemCount in step with the changes being notified.
     */
    fun updateProducts(productList: List<ProductReport>) {
        val diffResult = DiffUtil.calculateDiff(ProductDiffCallback(products, productList))
        products = productList
        diffResult.dispatchUpdatesTo(this)
    }

    inner class ProductViewHolder(private val binding: ProductItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: ProductReport) {
            binding.item = product
            // Products with a null image skip the loader call.
            product.image?.let {
                ImageLoader.setImage(binding.icon, it, ImageScaleType.CENTER_CROP, false)
            }
            binding.root.isClickable = false
            // getOrNull turns a position outside the list, such as the -1 that RecyclerView
            // reports for a holder that is no longer bound, into no call instead of an exception.
            binding.root.setOnClickListener {
                products.getOrNull(adapterPosition)?.let { listener?.onProductClick(it) }
            }
            // The arrow icon asks for product details, which is separate from the row click that
            // selects the product.
            binding.arrowIcon.setOnClickListener {
                products.getOrNull(adapterPosition)?.let { listener?.onProductDetailsClick(it) }
            }
        }
    }

    interface OnProductClickListener {
        fun onProductClick(product: ProductReport)
        fun onProductDetailsClick(product: ProductReport)
    }

    class ProductDiffCallback(
        private val oldList: List<ProductReport>,
        private val newList: List<ProductReport>
    ) : ListDiffCallback<ProductReport>(oldList, newList) {

        /**
         * Equality of whole items decides identity, so a change to any field of a product is
         * dispatched as a removal and an insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
