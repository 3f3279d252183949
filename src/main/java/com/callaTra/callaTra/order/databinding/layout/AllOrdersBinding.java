/*
 * Binds the all-orders screen. Five chips each show a label with a count in parentheses, and the
 * visibility of layoutOrders follows the enabled flag in the view model's orderState LiveData.
 * Each of the six setters stores its value and sets its own dirty bit. The LiveData is observed
 * through local field slot 0, and a change to it sets bit 0x1 through onChangeViewModelOrderState.
 * executeBindings takes and clears the bits under the lock, recomputes only the texts whose inputs
 * changed, and re-registers the LiveData whenever the view model or the state changes.
 */
package com.callaTra.callaTra.order.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.binding.ExtensionsKt;
import com.callaTra.callaTra.orders.viewmodel.AllOrderViewmodel;
import com.callaTra.callaTra.orders.viewmodel.ReportParams;

public class AllOrdersBinding extends AllOrdersBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 7 to 13 are views found by id. Slot 0 is the root, and slots 1 to 6 are the chips
        // and layoutOrders, which are not listed here.
        sViewsWithIds.put(R.id.tv_title_orders, 7);
        sViewsWithIds.put(R.id.iv_back_arrow_all_orders, 8);
        sViewsWithIds.put(R.id.cl_filters, 9);
        sViewsWithIds.put(R.id.tv_filter_by, 10);
        sViewsWithIds.put(R.id.cg_filters, 11);
        sViewsWithIds.put(R.id.rv_all_orders, 12);
        sViewsWithIds.put(R.id.tv_empty_orders, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AllOrdersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, one past the highest index, 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AllOrdersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which updateLiveDataRegistration(0, ...) uses
        // for orderState. The casts depend on the slot numbers above.
        super(bindingComponent, root, 1
            , (com.google.android.material.chip.ChipGroup) bindings[11]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.chipActive.setTag(null);
        this.chipCanceled.setTag(null);
        this.chipCompleted.setTag(null);
        this.chipNew.setTag(null);
        this.chipTotal.setTag(null);
        this.layoutOrders.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x80, which is part of every update mask, so the first pass sets
        // all five chip texts and the layout visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setActiveOrders((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setViewModel((AllOrderViewmodel) variable);
        }
        else if (6 == variableId) {
            setCanceledOrders((java.lang.Integer) variable);
        }
        else if (8 == variableId) {
            setCompletedOrders((java.lang.Integer) variable);
        }
        else if (14 == variableId) {
            setNewOrders((java.lang.Integer) variable);
        }
        else if (25 == variableId) {
            setTotalOrders((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActiveOrders(@Nullable java.lang.Integer ActiveOrders) {
        this.mActiveOrders = ActiveOrders;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AllOrderViewmodel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setCanceledOrders(@Nullable java.lang.Integer CanceledOrders) {
        this.mCanceledOrders = CanceledOrders;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setCompletedOrders(@Nullable java.lang.Integer CompletedOrders) {
        this.mCompletedOrders = CompletedOrders;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setNewOrders(@Nullable java.lang.Integer NewOrders) {
        this.mNewOrders = NewOrders;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setTotalOrders(@Nullable java.lang.Integer TotalOrders) {
        this.mTotalOrders = TotalOrders;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderState((LiveData<ReportParams>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderState(LiveData<ReportParams> ViewModelOrderState, int fieldId) {
        // fieldId 0 signals that the observed value itself changed. Returning true tells the base
        // class to schedule a rebind, which then re-reads enabled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so the whole pass works from one set of values.
        AllOrderViewmodel viewModel = mViewModel;
        java.lang.Integer newOrders = mNewOrders;
        java.lang.Integer completedOrders = mCompletedOrders;
        java.lang.Integer totalOrders = mTotalOrders;
        java.lang.Integer activeOrders = mActiveOrders;
        java.lang.Integer canceledOrders = mCanceledOrders;
        LiveData<ReportParams> viewModelOrderState = null;
        ReportParams viewModelOrderStateGetValue = null;
        boolean viewModelOrderStateGetValueEnabled = false;
        java.lang.String stringValueOfCompletedOrders2 = null;
        java.lang.String stringValueOfCompletedOrdersRS = null;
        java.lang.String stringValueOfTotalOrdersTotalRS = null;
        java.lang.String stringValueOfActiveOrders2 = null;
        java.lang.String stringValueOfCanceledOrders = null;

        // Mask 0x83 means a state change, a view model change or invalidate-all. A null view model
        // gives a null LiveData, which is still passed to updateLiveDataRegistration so slot 0
        // follows the current model. A null state or a null value leaves enabled false.
        if ((dirtyFlags & 0x83L) != 0) {

                if (viewModel != null) {
                    // read viewModel.orderState
                    viewModelOrderState = viewModel.getOrderState();
                }
                updateLiveDataRegistration(0, viewModelOrderState);

                if (viewModelOrderState != null) {
                    // read viewModel.orderState.getValue()
                    viewModelOrderStateGetValue = viewModelOrderState.getValue();
                }

                if (viewModelOrderStateGetValue != null) {
                    // read viewModel.orderState.getValue().enabled
                    viewModelOrderStateGetValueEnabled = viewModelOrderStateGetValue.isEnabled();
                }
        }
        // With newOrders 5, the chip shows the new_orders string followed by " (5)"; a null count
        // is concatenated as " (null)".
        if ((dirtyFlags & 0x84L) != 0) {
                // read @string/new_orders + " (" + newOrders + ")"
                stringValueOfCompletedOrders2 = this.chipNew.getResources().getString(R.string.new_orders) + " (" + newOrders + ")";
        }
        if ((dirtyFlags & 0x88L) != 0) {
                // read @string/completed_all_orders + " (" + completedOrders + ")"
                stringValueOfCompletedOrdersRS = this.chipCompleted.getResources().getString(R.string.completed_all_orders) + " (" + completedOrders + ")";
        }
        if ((dirtyFlags & 0x90L) != 0) {
                // read @string/total_orders + " (" + totalOrders + ")"
                stringValueOfTotalOrdersTotalRS = this.chipTotal.getResources().getString(R.string.total_orders) + " (" + totalOrders + ")";
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                // read @string/active_orders + " (" + activeOrders + ")"
                stringValueOfActiveOrders2 = this.chipActive.getResources().getString(R.string.active_orders) + " (" + activeOrders + ")";
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                // read @string/canceled_all_orders + " (" + canceledOrders + ")"
                stringValueOfCanceledOrders = this.chipCanceled.getResources().getString(R.string.canceled_all_orders) + " (" + canceledOrders + ")";
        }
        // Each chip is written only under the mask that computed its text, so unchanged chips keep
        // their text.
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.chipActive, stringValueOfActiveOrders2);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.chipCanceled, stringValueOfCanceledOrders);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.chipCompleted, stringValueOfCompletedOrdersRS);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.chipNew, stringValueOfCompletedOrders2);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.chipTotal, stringValueOfTotalOrdersTotalRS);
        }
        // Visibility is applied as false whenever the view model, orderState or its value is
        // missing.
        if ((dirtyFlags & 0x83L) != 0) {
            ExtensionsKt.setVisibleOrGone(this.layoutOrders, viewModelOrderStateGetValueEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.orderState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): newOrders
        flag 3 (0x8L): completedOrders
        flag 4 (0x10L): totalOrders
        flag 5 (0x20L): activeOrders
        flag 6 (0x40L): canceledOrders
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
