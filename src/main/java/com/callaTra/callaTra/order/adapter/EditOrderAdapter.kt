/*
 * Shows the products of an order being edited, each with a quantity spinner of 1 to 10 and a
 * delete icon. The productDetailList it receives is edited in place. Picking a new quantity or
 * removing a product writes into that shared list and then calls onFilterChanged(true). A removal
 * also hands the removed ProductDetail to itemRemovedListener. Removal is refused with a toast
 * when only one product is left, so this adapter never empties the list.
 */
package com.callaTra.callaTra.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.di.logFirebaseEvent
import com.callaTra.callaTra.data.order.remote.ProductDetail
import com.callaTra.callaTra.order.OrderMapper
import com.callaTra.callaTra.h.listener.OnFilterChangedListener
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.java.KoinJavaComponent.inject

class EditOrderAdapter(private val context: Context,
                       private val productDetailList: ArrayList<ProductDetail>,
                       private val itemRemovedListener: ItemRemovedListener,
                       private val orderCheckIfListChangedListener: OnFilterChangedListener
) : RecyclerView.Adapter<EditOrderAdapter.EditOrderViewHolder>() {

	override fun getItemCount() = productDetailList.size

	override fun onBindViewHolder(holder: EditOrderViewHolder, position: Int) {
		holder.bind(productDetailList[position])
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditOrderViewHolder {
		return EditOrderViewHolder(
			DataBindingUtil.inflate(
				LayoutInflater.from(parent.context), R.layout.edit_order_item, parent, false
			)
		)
	}

	inner class EditOrderViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

		private val quantityOptions = mutableListOf<Int>()
		private val quantityAdapter: ArrayAdapter<Int>

		init {
			itemView.findViewById<ImageView>(R.id.iv_delete_product).setOnClickListener(this)
			// Each holder builds its own choices 1 through 10 and its own ArrayAdapter over them.
			for (i in 1..10)
				quantityOptions.add(i)
			quantityAdapter = ArrayAdapter(context, R.layout.edit_spinner, R.id.spinner_text, quantityOptions)
			val spinner = itemView.findViewById<AppCompatSpinner>(R.id.spinner_qty)
			spinner.adapter = quantityAdapter
		}

		override fun onClick(view: View?) {
			when (view?.id) {
				R.id.iv_delete_product -> {
					logFirebaseEvent(analytics, "editorder_remove_item_click")
					// adapterPosition is NO_POSITION while the row is being removed or laid out
					// again, so a tap at that moment is ignored instead of removing a wrong row.
					if (adapterPosition != RecyclerView.NO_POSITION) removeItem(adapterPosition)
				}
			}
		}

		fun bind(productDetail: ProductDetail) {
			itemView.findViewById<TextView>(R.id.edt_edit_order).text = OrderMapper.formatProductDetail(productDetail)

			// getPosition returns the index of the stored quantity, so quantity 3 selects index 2.
			// A quantity outside 1..10 gives -1.
			val position = quantityAdapter.getPosition(productDetailList[adapterPosition].quantity)
			itemView.findViewById<AppCompatSpinner>(R.id.spinner_qty).setSelection(position)

			val spinner: Spinner = itemView.findViewById<AppCompatSpinner>(R.id.spinner_qty)
			// The listener is set after setSelection and replaced on every bind. It looks the row
			// up through adapterPosition, so a recycled holder writes into the row it currently
			// shows.
			spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
				override fun onNothingSelected(parent: AdapterView<*>?) {
				}

				// Writes a newly chosen quantity back into the shared list and reports that the list
				// changed; the selection the spinner reports on layout matches the quantity and is
				// skipped.
				override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
					val detail = productDetailList[adapterPosition]
					// The cast holds because the spinner's adapter contains only Int values.
					val quantity = parent?.getItemAtPosition(position) as Int
					if (detail.quantity == quantity) return
					logFirebaseEvent(analytics, "editorder_qty_selected")
					detail.quantity = quantity
					orderCheckIfListChangedListener.onFilterChanged(true)
				}
			}
		}
	}

	/**
	 * The product is read before removeAt so it can be passed to itemRemovedListener.
	 * notifyItemRemoved comes after removeAt so the RecyclerView sees the list already shorter.
	 */
	private fun removeItem(position: Int) {
		if (productDetailList.size != 1) {
			val productDetail = productDetailList[position]
			productDetailList.removeAt(position)
			notifyItemRemoved(position)
			itemRemovedListener.onItemRemoved(productDetail)
			orderCheckIfListChangedListener.onFilterChanged(true)
		} else
			Toast.makeText(context, "Cannot delete this product", Toast.LENGTH_SHORT).show()
	}

	/**
	 * Resolved from Koin lazily, on the first logged click.
	 */
	val analytics: FirebaseAnalytics by inject(FirebaseAnalytics::class.java)

	/**
	 * Receives a product only after it has left productDetailList and the row's removal has been
	 * announced.
	 */
	interface ItemRemovedListener {
		fun onItemRemoved(productDetail: ProductDetail)
	}
}
