/*
 * Parameter state that keeps only an enabled flag, an order and a title. The footer, items,
 * summary and status arguments are ignored. getTitle turns a null title into an empty string.
 */
package com.callaTra.callaTra.orders.viewmodel;

import com.callaTra.callaTra.base.BaseState;
import com.callaTra.callaTra.data.actions.TotalCount;
import com.callaTra.callaTra.data.order.remote.OrderResponse;

import java.util.ArrayList;

public final class ReportParams extends BaseState {
     private final String title;
     private final OrderResponse order;
     private  boolean enabled;

     /**
      * Bits: 1 enabled, 8 header, 16 title. Other bits have no effect.
      */
     public ReportParams(boolean enabled, String footer, ArrayList items, OrderResponse header, String title,
                         TotalCount summary, String status, int mask) {

          // each set bit of mask puts the matching argument back to its default
          enabled = (mask & 1) != 0 ? false : enabled;
          header = (mask & 8) != 0 ? (OrderResponse) null : header;
          title = (mask & 16) != 0 ? (String) null : title;
          this.enabled = enabled;
          // The OrderResponse passed as header is stored in the order field.
          this.order = header;
          this.title = title;

     }

     public final boolean isEnabled() {
          return enabled;
     }
     /** Never null: the screens look for words in it. */
     public final String getTitle() {
          return this.title == null ? "" : this.title;
     }
     public ReportParams() {
          // Mask 127 sets bits 1, 8 and 16, so enabled is false and the order and title are null.
          this(false, (String)null, (ArrayList) null, (OrderResponse)null, (String)null, (TotalCount)null, (String)null, 127);
     }
}
