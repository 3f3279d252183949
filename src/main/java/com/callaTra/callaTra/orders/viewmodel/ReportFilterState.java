/*
 * Filter state holding a selected flag, search text, status and an order. In the mask constructor
 * each bit chooses whether an argument falls back to its default. The items argument is accepted
 * but not stored. The no-argument constructor passes 31, which sets bits 1, 2, 4, 8 and 16, so
 * every field takes its default.
 */
package com.callaTra.callaTra.orders.viewmodel;

import com.callaTra.callaTra.base.BaseState;
import com.callaTra.callaTra.data.order.remote.OrderResponse;

import java.util.ArrayList;

public final class ReportFilterState extends BaseState {
     private final String searchText;
     private final String status;



     private final OrderResponse order;
     private final boolean selected;

     /**
      * Bits: 1 selected, 2 searchText, 4 status, 16 order. Bit 8 matches items, which is dropped
      * either way.
      */
     public ReportFilterState(boolean selected, String searchText, String status, ArrayList items, OrderResponse order, int mask) {
          super();
          // each set bit of mask puts the matching argument back to its default
          selected  = (mask & 1) != 0 ? false : selected;
         searchText  = (mask & 2) != 0 ? (String)null : searchText;
         status  = (mask & 4) != 0 ? (String)null : status;
         order  = (mask & 16) != 0 ? (OrderResponse)null : order;
          this.selected  = selected;
         this.searchText = searchText;
         this.status = status;
        this.order = order;

     }

     public final boolean isSelected() {
          return this.selected;
     }
    /**
     * Unlike getStatus, this can return null.
     */
    public final String getSearchText() {
          return this.searchText;
     }
     /** Never null: the screens compare it with words. */
     public final String getStatus() {
         return this.status == null ? "" : this.status;
     }

    public final OrderResponse getOrder() {
          return this.order;
     }


     public ReportFilterState() {
          this(false, (String)null, (String)null, (ArrayList)null, (OrderResponse)null, 31);
     }
}
