/*
 * Binds one CustomerReport into a customer row. setItem stores the report, marks it dirty and
 * requests a rebind; executeBindings later copies the name and a composed orders-and-revenue line
 * into the two text views. A single dirtyFlags long is shared between the setters and
 * executeBindings under the object's lock. Bit 0x1 means the item changed and 0x2 means everything
 * must be redrawn, and either bit triggers both text writes.
 */
package com.callaTra.callaTra.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.data.report.CustomerReport;

public class CustomerItemBindingImpl extends CustomerItemBinding {

    /**
     * Lets mapBindings place the two image views, found by id, at slots 3 and 4 of the bindings
     * array; slots 0 to 2 are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_customer_image, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }
    // variables
    private long dirtyFlags = -1L;
    public CustomerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * Slot order matters: 0 is the root layout, 1 the name text, 2 the details text, and 3 and 4
     * the image views from the id map.
     */
    private CustomerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.detailsText.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starting at 0x2 makes the first pass write both texts even with no item. That gives
            // a null name and details of "No. of orders: 0 | Revenue: " followed by the currency
            // sign and 0.0.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (10 == variableId) {
            setItem((CustomerReport) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(CustomerReport Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and then clearing the flags under the lock means a setItem that arrives
            // mid-pass sets fresh bits and schedules another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        CustomerReport item = mItem;
        long itemTotalOrders = 0;
        float itemRevenue = 0f;
        java.lang.String itemName = null;
        java.lang.String itemDetails = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.totalOrders
                    itemTotalOrders = item.getTotal_orders();
                    // read item.revenue
                    itemRevenue = item.getTotal_revenue();
                }


                // Example: 12 orders and revenue 3450.5 give "No. of orders: 12 | Revenue: " then
                // the currency sign and 3450.5, with the float in Java's default formatting.
                itemDetails = "No. of orders: " + itemTotalOrders + " | Revenue: \u20b9 " + itemRevenue;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsText, itemDetails);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
