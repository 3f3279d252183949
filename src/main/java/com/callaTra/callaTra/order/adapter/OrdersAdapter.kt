/*
 * Lists orders as rows with a call button and an accept/complete button. setOrders replaces the
 * adapter's own orders list and updates the rows through a DiffUtil diff. A tap on the row sends
 * its position to clickListener. The action button sends the position and whether its label reads
 * "accept" to updateListener, and the call button opens the dialer with the order's number. Each
 * bind hands the Order to the row's data binding and styles the name as read or unread.
 */
package com.callaTra.callaTra.order.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.di.logFirebaseEvent
import com.callaTra.callaTra.callbacks.OnSelectedListener
import com.callaTra.callaTra.data.actions.Order
import com.callaTra.callaTra.h.listener.OnCountChangedListener
import com.callaTra.callaTra.h.listener.OnOrderSelectedListener
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.java.KoinJavaComponent.inject

class OrdersAdapter(private val clickListener: OnSelectedListener,
                    private val updateListener: OnCountChangedListener,
                    val context: Context,
                    orderTotalSavedListener: OnOrderSelectedListener
) : RecyclerView.Adapter<OrdersAdapter.OrderViewHolder>() {

	/**
	 * setOrders clears and refills this same list in place. The private setter stops outside code
	 * from replacing it.
	 */
	var orders: ArrayList<Order>? = arrayListOf()
		private set

	override fun getItemCount() = orders?.size ?: 0

	inner class OrderViewHolder(private val binding: ViewDataBinding, private val clickListener: OnSelectedListener) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

		private val updateListener: OnCountChangedListener = this@OrdersAdapter.updateListener

		init {
			// The row, the call button and the action button share this one onClick, which tells
			// them apart by view id.
			itemView.setOnClickListener(this)
			itemView.findViewById<AppCompatButton>(R.id.btn_call).setOnClickListener(this)
			itemView.findViewById<AppCompatButton>(R.id.btn_accept_complete).setOnClickListener(this)
		}

		override fun onClick(view: View?) {
			when (view?.id) {
				R.id.btn_call -> {
					logFirebaseEvent(analytics, "orders_item_call_click")
					val position = adapterPosition
					if (position == RecyclerView.NO_POSITION) return
					// The order's number becomes a tel: URI. ACTION_DIAL opens the dialer with the
					// number filled in but does not place the call.
					val uri = Uri.parse("tel:" + orders!![position].number)
					val intent = Intent(Intent.ACTION_DIAL, uri)
					context.startActivity(intent)
				}
				R.id.btn_accept_complete -> {
					val button: Button = itemView.findViewById<AppCompatButton>(R.id.btn_accept_complete)
					// The mode comes from the button's current label compared without case, so
					// "Accept" and "ACCEPT" both mean accept. Any other label means complete.
					if (button.text.toString().equals("accept", true)) {
						logFirebaseEvent(analytics, "orders_item_accept_click")
						updateListener.onCountChanged(adapterPosition, true)
					} else {
						logFirebaseEvent(analytics, "orders_item_complete_click")
						updateListener.onCountChanged(adapterPosition, false)
					}
				}
				// The item view itself has no id
				View.NO_ID -> {
					clickListener.onSelected(adapterPosition)
				}
			}
		}

		fun bind(orders: Order) {
			// 15 is the generated binding id of the layout's order variable
			binding.setVariable(15, orders)
			// A row shows as read, with a normal grey name and the marker hidden, only when the
			// order is viewed and its status is not "pending". A pending order stays bold with the
			// marker even after it has been viewed.
			if (orders.orderStatus != "pending" && orders.viewed) {
				itemView.findViewById<TextView>(R.id.tvOrderName).setTypeface(null, Typeface.NORMAL)
				itemView.findViewById<TextView>(R.id.tvOrderName).setTextColor(context.resources.getColor(R.color.text_grey_light))
				itemView.findViewById<View>(R.id.is_viewed).visibility = View.GONE
			} else {
				itemView.findViewById<TextView>(R.id.tvOrderName).setTypeface(null, Typeface.BOLD)
				itemView.findViewById<TextView>(R.id.tvOrderName).setTextColor(context.resources.getColor(android.R.color.black))
				itemView.findViewById<View>(R.id.is_viewed).visibility = View.VISIBLE
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
		return OrderViewHolder(
			DataBindingUtil.inflate(
				LayoutInflater.from(parent.context), R.layout.layout_orders, parent, false
			), clickListener
		)
	}

	override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
		orders?.get(position)?.let { holder.bind(it) }
	}

	fun setOrders(orders: List<Order>) {
		// The callback holds a reference to this same list, which is cleared and refilled below.
		// The diff must therefore be calculated first, while the list still holds the old orders.
		val diffCallback = OrderDiffCallback(this.orders!!, orders)
		val diffResult = DiffUtil.calculateDiff(diffCallback)

		this.orders?.clear()
		this.orders?.addAll(orders)

		// Dispatching after the swap sends insert, remove, move and change notifications for the
		// new contents instead of a full refresh.
		diffResult.dispatchUpdatesTo(this)
	}

	inner class OrderDiffCallback(private val oldList: List<Order>, private val newList: List<Order>) : DiffUtil.Callback() {
		override fun getOldListSize(): Int {
			return oldList.size
		}

		override fun getNewListSize(): Int {
			return newList.size
		}

		override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
			// Rows are matched by order id. A matched row is then rebound only when Order's equals
			// reports a difference.
			return oldList[oldItemPosition].id == newList[newItemPosition].id
		}

		override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
			return oldList[oldItemPosition] == newList[newItemPosition]
		}

		override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
			// Returning null means a changed row is rebound in full, with no partial payload.
			return null
		}
	}

	/**
	 * Resolved from Koin lazily, on the first logged click.
	 */
	val analytics: FirebaseAnalytics by inject(FirebaseAnalytics::class.java)
}
