/*
 * Declares the typed view fields and the six bindable variables of the all-orders layout, with
 * abstract setters that a concrete binding such as AllOrdersBinding implements to store the value
 * and schedule a rebind. The constructor receives thirteen views but keeps only the five chips and
 * layoutOrders as fields; these are the views AllOrdersBinding writes to. The getters return the
 * stored variables without computing anything.
 */
package com.callaTra.callaTra.order.databinding.layout;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callaTra.callaTra.orders.viewmodel.AllOrderViewmodel;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class AllOrdersBindingBase extends ViewDataBinding {

    @NonNull
    public final Chip chipActive;
    @NonNull
    public final Chip chipCanceled;
    @NonNull
    public final Chip chipCompleted;
    @NonNull
    public final Chip chipNew;
    @NonNull
    public final Chip chipTotal;
    @NonNull
    public final ConstraintLayout layoutOrders;
    // variables
    protected Integer mActiveOrders;
    protected AllOrderViewmodel mViewModel;
    protected Integer mCanceledOrders;
    protected Integer mCompletedOrders;
    protected Integer mNewOrders;
    protected Integer mTotalOrders;

    protected AllOrdersBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ChipGroup cgFilters
        , Chip chipActive
        , Chip chipCanceled
        , Chip chipCompleted
        , Chip chipNew
        , Chip chipTotal
        , ConstraintLayout clFilters
        , ImageButton ivBackArrowAllOrders
        , ConstraintLayout layoutOrders
        , RecyclerView rvAllOrders
        , TextView tvEmptyOrders
        , TextView tvFilterBy
        , TextView tvTitleOrders
        ) {
        // _localFieldCount goes to ViewDataBinding and fixes how many observable slots the binding
        // can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.chipActive = chipActive;
        this.chipCanceled = chipCanceled;
        this.chipCompleted = chipCompleted;
        this.chipNew = chipNew;
        this.chipTotal = chipTotal;
        this.layoutOrders = layoutOrders;
    }
    /**
     * Implementations must both store the value and request a rebind; assigning mActiveOrders
     * directly, for example, marks no dirty bit, so AllOrdersBinding would not refresh the chip.
     */
    public abstract void setActiveOrders(@Nullable Integer ActiveOrders);

    public abstract void setViewModel(@Nullable AllOrderViewmodel ViewModel);

    public abstract void setCanceledOrders(@Nullable Integer CanceledOrders);

    public abstract void setCompletedOrders(@Nullable Integer CompletedOrders);

    public abstract void setNewOrders(@Nullable Integer NewOrders);

    public abstract void setTotalOrders(@Nullable Integer TotalOrders);

    /**
     * Returns the last value set, or null if none was set.
     */
    public Integer getActiveOrders() {
        return mActiveOrders;
    }

    public AllOrderViewmodel getViewModel() {
        return mViewModel;
    }

    public Integer getCanceledOrders() {
        return mCanceledOrders;
    }

    public Integer getCompletedOrders() {
        return mCompletedOrders;
    }

    public Integer getNewOrders() {
        return mNewOrders;
    }

    public Integer getTotalOrders() {
        return mTotalOrders;
    }
}
