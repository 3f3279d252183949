/*
 * Reacts to selection changes in the all-orders chip group by logging an analytics event, clearing
 * the view model's order list, setting a status filter and starting a load. The fragment passed to
 * the constructor supplies both the logger and, through a static accessor, its view model.
 */
package com.callaTra.callaTra.orders.ui;

import com.callaTra.callaTra.R;
import com.google.android.material.chip.ChipGroup;

import kotlin.collections.CollectionsKt;

final class AllOrdersChipListener implements ChipGroup.OnCheckedChangeListener {
   final AllOrdersFragment fragment;

   @Override
   public final void onCheckedChanged(ChipGroup group, int checkedId) {
      // Ids matching none of these branches, including the no-selection id ChipGroup reports when
      // a chip is unchecked, leave the view model untouched.
      if (checkedId == R.id.chip_new_orders_filter) {
         this.fragment.logEvent("allorders_new_chip_click");
         // Every branch runs in the same order: clear, set the filter, then load, so the load
         // starts with the new filter already in place.
         AllOrdersFragment.getViewModelOf(this.fragment).clearOrders();
         AllOrdersFragment.getViewModelOf(this.fragment).setStatusFilter(CollectionsKt.listOf("pending"));
         // Only the new-orders chip uses loadPendingOrders; the other chips use loadOrders.
         AllOrdersFragment.getViewModelOf(this.fragment).loadPendingOrders();
      } else if (checkedId == R.id.chip_active_orders_filter) {
         this.fragment.logEvent("allorders_active_chip_click");
         AllOrdersFragment.getViewModelOf(this.fragment).clearOrders();
         AllOrdersFragment.getViewModelOf(this.fragment).setStatusFilter(CollectionsKt.listOf("accepted"));
         AllOrdersFragment.getViewModelOf(this.fragment).loadOrders();
      } else if (checkedId == R.id.chip_completed_orders) {
         this.fragment.logEvent("allorders_completed_chip_click");
         AllOrdersFragment.getViewModelOf(this.fragment).clearOrders();
         AllOrdersFragment.getViewModelOf(this.fragment).setStatusFilter(CollectionsKt.listOf("completed"));
         AllOrdersFragment.getViewModelOf(this.fragment).loadOrders();
      } else if (checkedId == R.id.chip_cancelled_orders) {
         this.fragment.logEvent("allorders_cancelled_chip_click");
         AllOrdersFragment.getViewModelOf(this.fragment).clearOrders();
         AllOrdersFragment.getViewModelOf(this.fragment).setStatusFilter(CollectionsKt.listOf("canceled"));
         AllOrdersFragment.getViewModelOf(this.fragment).loadOrders();
      } else if (checkedId == R.id.chip_total_orders) {
         this.fragment.logEvent("allorders_total_chip_click");
         AllOrdersFragment.getViewModelOf(this.fragment).clearOrders();
         // The total chip sets all four statuses at once, so its load covers what the four single
         // chips cover separately.
         AllOrdersFragment.getViewModelOf(this.fragment).setStatusFilter(CollectionsKt.listOf(new String[]{"pending", "accepted", "completed", "canceled"}));
         AllOrdersFragment.getViewModelOf(this.fragment).loadOrders();
      }

   }

   AllOrdersChipListener(AllOrdersFragment fragment) {
      this.fragment = fragment;
   }
}
