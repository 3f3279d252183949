/*
 * Shows an order's products read-only, and each row hands its ProductDetail to the layout's data
 * binding. setProducts swaps in a new list, where null counts as empty, and redraws every row with
 * notifyDataSetChanged instead of a diff.
 */
package com.callaTra.callaTra.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.data.order.remote.ProductDetail

class ProductAdapter(context: Context,
                     private var products: ArrayList<ProductDetail>?
) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

	/**
	 * A null list reports zero rows, so onBindViewHolder is never reached with a null list.
	 */
	override fun getItemCount() = products?.size ?: 0

	override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
		holder.bind(products?.get(position))
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
		return ProductViewHolder(
			DataBindingUtil.inflate(
				LayoutInflater.from(parent.context), R.layout.layout_order_item, parent, false
			)
		)
	}

	inner class ProductViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

		fun bind(productDetail: ProductDetail?) {
			// 12 is the generated binding id of the layout's product variable
			binding.setVariable(12, productDetail)
		}
	}

	fun setProducts(products: ArrayList<ProductDetail>?) {
		// The list is kept by reference, so later changes the caller makes to it appear only after
		// another notify.
		this.products = products
		notifyDataSetChanged()
	}
}
