/*
 * Implements the adapter's item-removed callback with an empty body, so removals are ignored.
 */
package com.callaTra.callaTra.orders.dialog

import com.callaTra.callaTra.data.order.remote.ProductDetail
import com.callaTra.callaTra.order.adapter.EditOrderAdapter

class NoOpProductListener: EditOrderAdapter.ItemRemovedListener{
    override fun onItemRemoved(orderItem: ProductDetail) {
    }

}
