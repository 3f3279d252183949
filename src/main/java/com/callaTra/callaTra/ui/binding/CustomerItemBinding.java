/*
 * Holds direct references to a customer row's root layout and its name and details text views,
 * plus the CustomerReport last bound. A concrete subclass supplies setItem. The two image views
 * handed to the constructor are accepted but not kept in fields.
 */
package com.callaTra.callaTra.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.data.report.CustomerReport;

public abstract class CustomerItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView nameText;
    public final AppCompatTextView detailsText;
    /**
     * Last value given to setItem. getItem returns it, so it is null until an item has been set.
     */
    protected CustomerReport mItem;

    protected CustomerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, AppCompatImageView ivArrow,
        AppCompatImageView ivCustomerImage, AppCompatTextView tvCustomerName,
        AppCompatTextView tvCustomerDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = tvCustomerName;
        this.detailsText = tvCustomerDetails;
    }

    public abstract void setItem(CustomerReport item);

    public CustomerReport getItem() {
        return mItem;
    }
}
