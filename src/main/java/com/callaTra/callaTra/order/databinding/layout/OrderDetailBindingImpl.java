/*
 * Binds an order and its details view model to the order detail layout. Setters and LiveData
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later reads those
 * bits to decide which group of views to refresh. Bit 0x1 marks a uiState LiveData change, 0x2 a
 * new view model, 0x4 a new order, and 0x8 a full refresh. The view-model group reacts to 0xb and
 * the order group to 0xc. All reads and writes of dirtyFlags happen under the instance lock.
 */
package com.callaTra.callaTra.order.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageButton;
import android.widget.TextView;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.binding.ExtensionsKt;
import com.callaTra.callaTra.data.order.remote.OrderResponse;
import com.callaTra.callaTra.orders.viewmodel.OrderDetailsViewModel;
import com.callaTra.callaTra.orders.viewmodel.ReportFilterState;

import app.text.StringHelper;

public class OrderDetailBindingImpl extends AbstractOrderDetailBinding {
  /**
   * Maps layout ids to slots 12 through 34 of the binding array. Slots 0 to 11 hold the views this
   * class re-tags in its constructor.
   */
  private static final SparseIntArray viewIdMap;

  private final ConstraintLayout rootLayout;

  /**
   * A bit set of pending refresh work. Zero means the views match the current variables.
   */
  private long dirtyFlags;

  public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 35 is the size of the binding array, covering slots 0 through 34. The private constructor
    // casts each slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, viewIdMap));
  }

  private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot examples: 1 is orderNumberText, 4 is orderByText and 11 is the content layout. This
    // order must match viewIdMap and the abstract constructor's parameter list.
    super(bindingComponent, root, 1, (AppCompatButton) bindings[32], (AppCompatButton) bindings[31], (AppCompatButton) bindings[34], (AppCompatButton) bindings[33], (ConstraintLayout) bindings[30], (ConstraintLayout) bindings[16], (Guideline) bindings[19], (ImageButton) bindings[14], (View) bindings[22], (View) bindings[26], (View) bindings[28], (View) bindings[17], (ConstraintLayout) bindings[11], (RecyclerView) bindings[25], (ConstraintLayout) bindings[12], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[23], (TextView) bindings[1], (TextView) bindings[13], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[29], (AppCompatTextView) bindings[10], (View) bindings[20]);
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.orderByText.setTag(null);
    this.phoneText.setTag(null);
    this.statusText.setTag(null);
    this.itemCountLabel.setTag(null);
    this.totalLabel.setTag(null);
    this.subtotalText.setTag(null);
    this.orderNumberText.setTag(null);
    this.chatText.setTag(null);
    this.totalAmountText.setTag(null);
    this.itemTotalText.setTag(null);
    // Stores this binding on the root view under the dataBinding id, so the binding can be looked
    // up from its view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // 0x8 is the full-refresh bit, and it lies in both the 0xb and 0xc masks. The first
        // binding pass therefore fills every bound view.
        this.dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 16 goes to the view model and id 15 to the order. Any other id returns false so the
    // caller knows nothing was set.
    if (16 == variableId) {
        setViewModel((OrderDetailsViewModel) variable);
    }
    else if (15 == variableId) {
        setOrder((OrderResponse) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOrder(OrderResponse order) {
    this.order = order;
    synchronized(this) {
        // Marks only the order group for refresh. View-model work is not redone.
        this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setViewModel(OrderDetailsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Marks the view-model group, which reads uiState again and re-registers its LiveData.
        this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot of the flags and clears them under the lock. Changes arriving during this
    // pass set fresh bits and schedule another pass rather than being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    OrderDetailsViewModel viewModel = this.viewModel;
    OrderResponse order = this.order;
    LiveData<ReportFilterState> viewModelUiState = null;
    ReportFilterState uiState = null;
    boolean viewModelUiStateSelected = false;
    java.lang.Float orderGetGstAmount = null;
    java.lang.String orderGetName = null;
    java.lang.String orderAddress = null;
    java.lang.Float orderAmount = null;
    java.lang.Float orderTotal = null;
    java.lang.String orderGetOrderNumber = null;
    java.lang.Long orderGetMobileNumber = null;
    java.lang.Integer orderGetPincode = null;
    java.lang.Float orderGetShippingCharges = null;
    float safeUnboxOrderGetGstAmount = 0;
    float safeUnboxOrderGetShippingCharges = 0;
    long safeUnboxOrderGetMobileNumber = 0;
    boolean gstAmountNotZero = false;
    boolean shippingChargesNotZero = false;
    int shippingChargesVisibility = 0;
    java.lang.String phoneNumberText = null;
    java.lang.String totalAmountTextResourcesGetStringRsFloatToString = null;
    java.lang.String subtotalTextResourcesGetStringRsFloatToString = null;
    java.lang.String itemTotalTextResourcesGetStringRsFloatToString = null;
    java.lang.String orderNumberTextResourcesGetStringOrderNumber = null;
    java.lang.String totalLabelResourcesGetStringRsFloatToString = null;

    // Runs for a uiState change (0x1), a new view model (0x2) or a full refresh (0x8).
    if ((dirtyFlags & 0xbL) != 0) {

        if (viewModel != null) {
            // read viewModel.uiState
            viewModelUiState = viewModel.getUiState();
        }
        // Observes this LiveData in local slot 0. A later change calls onFieldChange, which sets
        // bit 0x1. Passing null, when there is no view model, drops any earlier observation.
        updateLiveDataRegistration(0, viewModelUiState);

        if (viewModelUiState != null) {
            // read viewModel.uiState.getValue()
            uiState = viewModelUiState.getValue();
        }

        if (uiState != null) {
            // read viewModel.uiState.getValue().isSelected()
            viewModelUiStateSelected = uiState.isSelected();
        }
    }
    // Runs for a new order (0x4) or a full refresh (0x8). When order is null, every read value
    // stays null.
    if ((dirtyFlags & 0xcL) != 0) {

            if (order != null) {
                // read order.gstAmount
                orderGetGstAmount = order.getGstAmount();
                // read order.name
                orderGetName = order.getName();
                // read order.address
                orderAddress = order.getAddress();
                // read order.amount
                orderAmount = order.getAmount();
                // read order.total
                orderTotal = order.getTotal();
                // read order.orderNumber
                orderGetOrderNumber = order.getOrderNumber();
                // read order.mobileNumber
                orderGetMobileNumber = order.getMobileNumber();
                // read order.pincode
                orderGetPincode = order.getPincode();
                // read order.shippingCharges
                orderGetShippingCharges = order.getShippingCharges();
            }

            // A null or zero GST amount gives 0, so the GST views are hidden.
            safeUnboxOrderGetGstAmount = orderGetGstAmount == null ? 0.0F : orderGetGstAmount.floatValue();
            // Joins the rs string resource, a space and the GST amount, e.g. 18.0 becomes the
            // resource text followed by " 18.0".
            totalAmountTextResourcesGetStringRsFloatToString = totalAmountText.getResources().getString(R.string.rs) + " " + orderGetGstAmount;
            // read order.address + ","
            orderAddress = orderAddress + ",";
            subtotalTextResourcesGetStringRsFloatToString = subtotalText.getResources().getString(R.string.rs) + " " + orderAmount;
            itemTotalTextResourcesGetStringRsFloatToString = itemTotalText.getResources().getString(R.string.rs) + " " + orderTotal;
            // Appends the order number directly after the order_number string, with no separator.
            orderNumberTextResourcesGetStringOrderNumber = orderNumberText.getResources().getString(R.string.order_number) + orderGetOrderNumber;
            // safeUnbox turns a null mobile number into 0 rather than throwing.
            safeUnboxOrderGetMobileNumber = ViewDataBinding.safeUnbox(orderGetMobileNumber);
            totalLabelResourcesGetStringRsFloatToString = totalLabel.getResources().getString(R.string.rs) + " " + orderGetShippingCharges;
            safeUnboxOrderGetShippingCharges = orderGetShippingCharges == null ? 0.0F : orderGetShippingCharges.floatValue();
            gstAmountNotZero = safeUnboxOrderGetGstAmount != 0.0F;
            // read order.address + ", "
            orderAddress = orderAddress + " ";
            // The phone text comes from StringHelper, given the literal prefix and the unboxed
            // number.
            phoneNumberText = StringHelper.concatStringLong("+91 ", safeUnboxOrderGetMobileNumber);
            shippingChargesNotZero = safeUnboxOrderGetShippingCharges != 0.0F;
            // These branch bits are written only to the local copy. The field was already cleared,
            // so the bits go no further than this method.
            if((dirtyFlags & 0xcL) != 0) {
                if(shippingChargesNotZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read order.address + ", " + order.pincode
            orderAddress = orderAddress + orderGetPincode;
            // shipping rows are only shown when shipping charges are set
            shippingChargesVisibility = shippingChargesNotZero ? View.VISIBLE : View.GONE;
    }

    // Passes the uiState selected flag to setVisibleOrGone for the content layout. When there is
    // no view model or no state, the flag is false.
    if ((dirtyFlags & 0xbL) != 0) {
        ExtensionsKt.setVisibleOrGone(this.contentLayout, viewModelUiStateSelected);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // orderByText shows the composed address and statusText shows the order name, whatever
        // their field names suggest.
        TextViewBindingAdapter.setText(this.orderByText, orderAddress);
        TextViewBindingAdapter.setText(this.phoneText, phoneNumberText);
        TextViewBindingAdapter.setText(this.statusText, orderGetName);
        // itemCountLabel and totalLabel share one visibility. Shipping charges of 40.0 show them,
        // while 0 or null hides them with GONE.
        this.itemCountLabel.setVisibility(shippingChargesVisibility);
        TextViewBindingAdapter.setText(this.totalLabel, totalLabelResourcesGetStringRsFloatToString);
        this.totalLabel.setVisibility(shippingChargesVisibility);
        TextViewBindingAdapter.setText(this.subtotalText, subtotalTextResourcesGetStringRsFloatToString);
        TextViewBindingAdapter.setText(this.orderNumberText, orderNumberTextResourcesGetStringOrderNumber);
        // chatText and totalAmountText both follow the GST flag, so a zero GST hides both.
        ExtensionsKt.setVisibleOrGone(this.chatText, gstAmountNotZero);
        TextViewBindingAdapter.setText(this.totalAmountText, totalAmountTextResourcesGetStringRsFloatToString);
        ExtensionsKt.setVisibleOrGone(this.totalAmountText, gstAmountNotZero);
        TextViewBindingAdapter.setText(this.itemTotalText, itemTotalTextResourcesGetStringRsFloatToString);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any flag bit is still waiting for executeBindings.
        return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0: {
            // Slot 0 is the only observed field, the uiState LiveData registered during binding.
            return onChangeViewModelUiState((LiveData<ReportFilterState>) object, fieldId);
        }
    }
    return false;
  }

  private boolean onChangeViewModelUiState(LiveData<ReportFilterState> ViewModelUiState, int fieldId) {
    // Only field id 0 sets the uiState bit. Returning false for other ids tells the framework that
    // nothing changed.
    if (fieldId == 0) {
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
        }
        return true;
    }
    else {
        return false;
    }
  }

  static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.toolbar_orders_detail, 12);
      viewIdMap.put(R.id.tv_order_status, 13);
      viewIdMap.put(R.id.iv_back_arrow, 14);
      viewIdMap.put(R.id.tv_orderby, 15);
      viewIdMap.put(R.id.cl_chat_call, 16);
      viewIdMap.put(R.id.line_upper, 17);
      viewIdMap.put(R.id.tv_call, 18);
      viewIdMap.put(R.id.guideline_ver, 19);
      viewIdMap.put(R.id.viewMiddle, 20);
      viewIdMap.put(R.id.tv_chat, 21);
      viewIdMap.put(R.id.line_lower, 22);
      viewIdMap.put(R.id.tv_order_details, 23);
      viewIdMap.put(R.id.tv_edit_order, 24);
      viewIdMap.put(R.id.rv_order_items, 25);
      viewIdMap.put(R.id.line_rv, 26);
      viewIdMap.put(R.id.tv_item_total, 27);
      viewIdMap.put(R.id.line_total, 28);
      viewIdMap.put(R.id.tv_total, 29);
      viewIdMap.put(R.id.cl_bottom, 30);
      viewIdMap.put(R.id.btn_cancel, 31);
      viewIdMap.put(R.id.btn_accept, 32);
      viewIdMap.put(R.id.btn_send_reciept, 33);
      viewIdMap.put(R.id.btn_order_complete, 34);
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces any pending bits with the full-refresh bit, which is enough to run
            // both groups again.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
