/*
 * Declares the abstract binding for the order detail layout. The constructor receives every view
 * of that layout along with the data-binding bookkeeping values, and keeps eleven of those views
 * as public fields. The order and view-model variables sit in protected fields. A subclass fills
 * them through the abstract setters, and the getters read them back. OrderDetailBindingImpl
 * implements the setters and writes order data into the kept views.
 */
package com.callaTra.callaTra.order.databinding.layout;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callaTra.callaTra.data.order.remote.OrderResponse;
import com.callaTra.callaTra.orders.viewmodel.OrderDetailsViewModel;

public abstract class AbstractOrderDetailBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final TextView orderByText;

  public final TextView phoneText;

  public final TextView statusText;

  public final AppCompatTextView itemCountLabel;

  public final AppCompatTextView totalLabel;

  public final AppCompatTextView subtotalText;

  public final TextView orderNumberText;

  public final AppCompatTextView chatText;

  public final AppCompatTextView totalAmountText;

  public final AppCompatTextView itemTotalText;

  /**
   * Holds the order last handed to setOrder. It is null until a subclass assigns it, and getOrder
   * returns whatever is stored here.
   */
  protected OrderResponse order;

  /**
   * Holds the view model last handed to setViewModel. OrderDetailBindingImpl reads its uiState
   * from this field when it rebinds.
   */
  protected OrderDetailsViewModel viewModel;

  /**
   * Arguments arrive in the order the subclass casts them out of its binding array.
   * _localFieldCount is the number of observable slots the subclass watches;
   * OrderDetailBindingImpl passes one. The buttons, lines, guideline and RecyclerView are accepted
   * here but not stored.
   */
  protected AbstractOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAccept, AppCompatButton btnCancel, AppCompatButton btnOrderComplete,
      AppCompatButton btnSendReciept, ConstraintLayout clBottom, ConstraintLayout clChatCall,
      Guideline guidelineVer, ImageButton ivBackArrow, View lineLower, View lineRv, View lineTotal,
      View lineUpper, ConstraintLayout rootContentLayout, RecyclerView rvOrderItems,
      ConstraintLayout toolbarOrdersDetail, TextView orderByText, TextView phoneText,
      TextView statusText, AppCompatTextView tvCall, AppCompatTextView tvChat,
      AppCompatTextView itemCountLabel, AppCompatTextView totalLabel, AppCompatTextView tvEditOrder,
      AppCompatTextView tvItemTotal, AppCompatTextView subtotalText, AppCompatTextView tvOrderDetails,
      TextView orderNumberText, TextView tvOrderStatus, AppCompatTextView tvOrderby,
      AppCompatTextView chatText, AppCompatTextView totalAmountText, AppCompatTextView tvTotal,
      AppCompatTextView itemTotalText, View viewMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    // contentLayout takes the rootContentLayout argument, so the field and parameter names differ.
    this.contentLayout = rootContentLayout;
    this.orderByText = orderByText;
    this.phoneText = phoneText;
    this.statusText = statusText;
    this.itemCountLabel = itemCountLabel;
    this.totalLabel = totalLabel;
    this.subtotalText = subtotalText;
    this.orderNumberText = orderNumberText;
    this.chatText = chatText;
    this.totalAmountText = totalAmountText;
    this.itemTotalText = itemTotalText;
  }

  /**
   * OrderDetailBindingImpl implements this by storing the order, marking it dirty and requesting a
   * rebind.
   */
  public abstract void setOrder(OrderResponse order);

  public abstract void setViewModel(OrderDetailsViewModel viewModel);

    public OrderResponse getOrder() {
        return order;
    }

    public OrderDetailsViewModel getViewModel() {
        return viewModel;
    }
}
