/*
 * Refreshes OrderFragment on swipe by logging the gesture and fetching up to ten remote orders,
 * skipping tabIndex of them.
 */
package com.callaTra.callaTra.orders.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.callaTra.callaTra.R
import com.callaTra.callaTra.data.order.remote.OrderFilter

internal class OrderRefreshListener(private val orderFragment: OrderFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        orderFragment.logEvent("orders_swipe_refresh")
        val orderFilter = OrderFilter()
        orderFilter.skip = orderFragment.tabIndex
        orderFilter.limit = 10
        orderFragment.orderViewModel.fetchRemoteOrders(orderFilter)
        // The spinner is cleared right after the request starts, not when the fetch finishes.
        orderFragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefersh).isRefreshing =
            false
    }

}
