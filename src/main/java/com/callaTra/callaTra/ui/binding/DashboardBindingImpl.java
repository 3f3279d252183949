/*
 * Keeps the dashboard views in step with the view model's stats LiveData. setViewModel and
 * LiveData change callbacks only set bits in dirtyFlags and request a rebind. executeBindings then
 * reads the current ResultState, passes its loading flag to setVisibleOrGone for the root layout
 * and the progress indicator, and writes the active, completed, new and total order counts as
 * text. Bits are 0x1 for a stats value change, 0x2 for a replaced view model and 0x4 for full
 * invalidation; any of them, under mask 0x7, redoes every view.
 */
package com.callaTra.callaTra.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.binding.ExtensionsKt;
import com.callaTra.callaTra.data.report.OrderStats;
import com.callaTra.callaTra.reports.viewmodel.ReportsViewModel;
import com.callaTra.callaTra.reports.viewmodel.ResultState;

public class DashboardBindingImpl extends DashboardBinding {

    /**
     * Maps nine views found by id to slots 7 to 15 of the bindings array; slots 0 to 6 are not
     * listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reports, 7);
        sViewsWithIds.put(R.id.iv_back_arrow, 8);
        sViewsWithIds.put(R.id.spinner_sort, 9);
        sViewsWithIds.put(R.id.iv_new_orders, 10);
        sViewsWithIds.put(R.id.iv_active_orders, 11);
        sViewsWithIds.put(R.id.iv_completed_orders, 12);
        sViewsWithIds.put(R.id.iv_total_orders, 13);
        sViewsWithIds.put(R.id.tv_shop_stats, 14);
        sViewsWithIds.put(R.id.rv_stat_items, 15);
    }
    // views
    private final ConstraintLayout root;
    // variables
    private long dirtyFlags = -1L;
    /**
     * Sixteen slots, 0 to 15, cover every index the private constructor casts.
     */
    public DashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: slot 0, used for the stats LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.progressindicator.ProgressIndicator) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.callaTra.callaTra.core.ui.ReselectableSpinner) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Slot 0 is the outer layout, distinct from rootLayout in slot 5, which executeBindings
        // passes to setVisibleOrGone.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.rootLayout.setTag(null);
        this.progressIndicator.setTag(null);
        this.statText1.setTag(null);
        this.statText2.setTag(null);
        this.statText3.setTag(null);
        this.statText4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 4 is the full-invalidation bit and lies inside mask 0x7, so the first pass binds all
            // views even before a view model is set; with none, every count shows 0.
            dirtyFlags = 4L;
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
        // Only variable id 27 is handled; other ids return false.
        if (27 == variableId) {
            setViewModel((ReportsViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ReportsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone is enough to redo all views, since executeBindings rereads the whole
            // chain from the new view model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the stats LiveData; it is the only local field, so any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStats((LiveData<ResultState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStats(LiveData<ResultState> ViewModelStats, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true to report the change; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets changes made during this pass set new
            // bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReportsViewModel viewModel = mViewModel;
        LiveData<ResultState> viewModelStats = null;
        ResultState viewModelStatValue = null;
        OrderStats viewModelStatDetail = null;
        boolean viewModelStatLoading = false;
        int viewModelStatDetailGetActiveOrdersInt = 0;
        int viewModelStatDetailGetCompleteOrdersInt = 0;
        int viewModelStatDetailGetTotalOrdersInt = 0;
        int viewModelStatDetailGetNewOrdersInt = 0;
        String viewModelStatDetailGetActiveOrdersJavaLangString = null;
        String viewModelStatDetailGetCompleteOrdersJavaLangString = null;
        String viewModelStatDetailGetTotalOrdersJavaLangString = null;
        String viewModelStatDetailGetNewOrdersJavaLangString = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves stats null, so every later read is skipped and the
                // defaults are bound.
                if (viewModel != null) {
                    // read viewModel.stats
                    viewModelStats = viewModel.getStats();
                }


                // Re-registering slot 0 on every pass makes the binding observe whichever LiveData
                // the current view model returns, so replacing the view model moves the observer.
                updateLiveDataRegistration(0, viewModelStats);


                if (viewModelStats != null) {
                    // read viewModel.stats.getValue()
                    viewModelStatValue = viewModelStats.getValue();
                }


                // A null value leaves loading false and detail null.
                if (viewModelStatValue != null) {
                    // read viewModel.stats.getValue().getDetail()
                    viewModelStatDetail = viewModelStatValue.getDetail();
                    // read viewModel.stats.getValue().getLoading()
                    viewModelStatLoading = viewModelStatValue.getLoading();
                }


                // With no detail, the four counts stay 0, so each text shows "0" rather than
                // blank; for example, 3 active orders bind as the string "3".
                if (viewModelStatDetail != null) {
                    // read viewModel.stats.getValue().getDetail().getActiveOrders()
                    viewModelStatDetailGetActiveOrdersInt = viewModelStatDetail.getActiveOrders();
                    // read viewModel.stats.getValue().getDetail().getCompleteOrders()
                    viewModelStatDetailGetCompleteOrdersInt = viewModelStatDetail.getCompleteOrders();
                    // read viewModel.stats.getValue().getDetail().getTotalOrders()
                    viewModelStatDetailGetTotalOrdersInt = viewModelStatDetail.getTotalOrders();
                    // read viewModel.stats.getValue().getDetail().getNewOrders()
                    viewModelStatDetailGetNewOrdersInt = viewModelStatDetail.getNewOrders();
                }


                // read String.valueOf(viewModel.stats.getValue().getDetail().getActiveOrders())
                viewModelStatDetailGetActiveOrdersJavaLangString = java.lang.String.valueOf(viewModelStatDetailGetActiveOrdersInt);
                // read String.valueOf(viewModel.stats.getValue().getDetail().getCompleteOrders())
                viewModelStatDetailGetCompleteOrdersJavaLangString = java.lang.String.valueOf(viewModelStatDetailGetCompleteOrdersInt);
                // read String.valueOf(viewModel.stats.getValue().getDetail().getTotalOrders())
                viewModelStatDetailGetTotalOrdersJavaLangString = java.lang.String.valueOf(viewModelStatDetailGetTotalOrdersInt);
                // read String.valueOf(viewModel.stats.getValue().getDetail().getNewOrders())
                viewModelStatDetailGetNewOrdersJavaLangString = java.lang.String.valueOf(viewModelStatDetailGetNewOrdersInt);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The root layout and the progress indicator receive the same loading flag; a null
            // state or view model passes false.
            ExtensionsKt.setVisibleOrGone(this.rootLayout, viewModelStatLoading);
            ExtensionsKt.setVisibleOrGone(this.progressIndicator, viewModelStatLoading);
            // New orders go to statText3 and total orders to statText4, matching how the base
            // constructor assigns those fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statText1, viewModelStatDetailGetActiveOrdersJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statText2, viewModelStatDetailGetCompleteOrdersJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statText3, viewModelStatDetailGetNewOrdersJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statText4, viewModelStatDetailGetTotalOrdersJavaLangString);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the flags to 4 rather than adding to them still redoes every view, since 4
            // lies inside mask 0x7.
            dirtyFlags = 4L;
        }
        requestRebind();
    }
}
