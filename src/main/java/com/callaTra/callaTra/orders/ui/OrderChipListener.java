/*
 * Handles the order screen's new and active chips: each logs an event, clears the view model's
 * orders, sets a single status and starts a load, then tells the fragment whether the pending tab
 * is shown.
 */
package com.callaTra.callaTra.orders.ui;

import com.callaTra.callaTra.R;
import com.google.android.material.chip.ChipGroup;

import kotlin.collections.CollectionsKt;

final class OrderChipListener implements ChipGroup.OnCheckedChangeListener {
   final OrderFragment fragment;

   @Override
   public final void onCheckedChanged(ChipGroup group, int checkedId) {
      if (checkedId == R.id.chip_new_orders) {
         this.fragment.logEvent("orders_new_chip_click");
         OrderFragment.getOrderViewModel(this.fragment).clearOrders();
         OrderFragment.getOrderViewModel(this.fragment).setOrderStatuses(CollectionsKt.listOf("pending"));
         OrderFragment.getOrderViewModel(this.fragment).loadNewOrders();
         // The flag is set after the load starts; it is true only for the new-orders chip and
         // false for active, so the fragment's state follows the checked chip.
         OrderFragment.setPendingTab(this.fragment, true);
      } else if (checkedId == R.id.chip_active_orders) {
         this.fragment.logEvent("orders_active_chip_click");
         OrderFragment.getOrderViewModel(this.fragment).clearOrders();
         OrderFragment.getOrderViewModel(this.fragment).setOrderStatuses(CollectionsKt.listOf("accepted"));
         OrderFragment.getOrderViewModel(this.fragment).loadOrders();
         OrderFragment.setPendingTab(this.fragment, false);
      }

   }

   OrderChipListener(OrderFragment fragment) {
      this.fragment = fragment;
   }
}
