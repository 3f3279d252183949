/*
 * Report detail state holding an expanded flag, title, header, footer, an order and a list of
 * orders. The mask constructor decides which arguments fall back to defaults. The no-argument
 * constructor passes 127, which resets everything: expanded is false, items is a new empty list,
 * and the rest are null. getHeader turns a null header into an empty string, while getTitle and
 * getFooter can return null.
 */
package com.callaTra.callaTra.orders.viewmodel;

import com.callaTra.callaTra.base.BaseState;
import com.callaTra.callaTra.data.actions.TotalCount;
import com.callaTra.callaTra.data.order.remote.OrderResponse;

import java.util.ArrayList;

public final class ReportDetailState extends BaseState {
     private final String title;
     private final String header;
     private final String footer;
     private final ArrayList<OrderResponse> items;
     private final OrderResponse order;
     private boolean expanded;

     /**
      * Bits: 1 expanded, 2 title, 4 items, 8 order, 16 header, 64 footer. The summary argument is
      * never stored, and bit 32 is never read.
      */
     public ReportDetailState(boolean expanded, String title, ArrayList items, OrderResponse order, String header, TotalCount summary, String footer, int mask) {

          // each set bit of mask puts the matching argument back to its default
          expanded = (mask & 1) != 0 ? false : expanded;
          title = (mask & 2) != 0 ?  null : title;
          // The default is a fresh empty list, not null. With bit 4 clear, a null items argument
          // is stored as null.
          items = (mask & 4) != 0 ? (ArrayList)(new ArrayList<OrderResponse>()) : items;
          order = (mask & 8) != 0 ? (OrderResponse)null : order;
          header = (mask & 16) != 0 ? (String) null : header;
          footer = (mask & 64) != 0 ?(String) null : footer;

          this.expanded = expanded;
          this.title = title;
          this.items = items;
          this.header = header;
          this.footer = footer;
          this.order = order;

     }

     public final String getTitle() {
          return this.title;
     }


     public final boolean isExpanded() {
          return this.expanded;
     }


     public final String getFooter() {
          return this.footer;
     }

     /**
      * Returns the stored list itself, so changes made through it are seen by this state.
      */
     public final ArrayList<OrderResponse> getItems() {
          return this.items;
     }

     /** Never null: the screens look for words in it. */
     public final String getHeader() {
          return this.header == null ? "" : this.header;
     }

     public ReportDetailState() {
          this(false, (String)null, (ArrayList)null, (OrderResponse)null, (String)null, (TotalCount)null, (String)null, 127);
     }


}
