/*
 * Keeps the top-customers screen in step with the view model's customers LiveData. Change
 * callbacks and setViewModel set dirty bits and request a rebind, and executeBindings reads the
 * current TopCustomersState. The loading flag goes to setVisibleOrGone for rootLayout. When not
 * loading, the customer list is read, and headerText gets true only if that list is null or empty.
 * Stored bits are 0x1 for a LiveData value change, 0x2 for a replaced view model and 0x4 for full
 * invalidation; 0x8 and 0x10 exist only in the local copy during one pass.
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
import com.callaTra.callaTra.data.report.CustomerReport;
import com.callaTra.callaTra.reports.viewmodel.TopCustomersState;
import com.callaTra.callaTra.reports.viewmodel.TopCustomersViewModel;

import java.util.List;

public class TopCustomersBindingImpl extends TopCustomersBinding {

    /**
     * Places the five views found by id at slots 3 to 7; slots 0 to 2 are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_top_customers, 3);
        sViewsWithIds.put(R.id.iv_back_arrow, 4);
        sViewsWithIds.put(R.id.spinner_sort, 5);
        sViewsWithIds.put(R.id.rv_top_customers, 6);
        sViewsWithIds.put(R.id.progress_indicator, 7);
    }
    // views
    private final ConstraintLayout root;
    // variables
    private long dirtyFlags = -1L;
    public TopCustomersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the outer layout, 1 is headerText and 2 is rootLayout; a local field count of 1
     * reserves slot 0 for the customers LiveData.
     */
    private TopCustomersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.progressindicator.ProgressIndicator) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.rootLayout.setTag(null);
        this.headerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 4 forces the first pass. With no view model the state is null, so rootLayout gets
            // false and headerText gets true.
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
        // Only variable id 27 routes to setViewModel; other ids return false.
        if (27 == variableId) {
            setViewModel((TopCustomersViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TopCustomersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCustomers((LiveData<TopCustomersState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCustomers(LiveData<TopCustomersState> ViewModelCustomers, int fieldId) {
        // Only fieldId 0 on local field 0 sets bit 0x1 and reports the change; other ids return
        // false.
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
        // Flags are copied and cleared under the lock, so a change arriving during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<TopCustomersState> viewModelCustomers = null;
        TopCustomersViewModel viewModel = mViewModel;
        List<CustomerReport> viewModelCustomersTopCustomers = null;
        boolean viewModelCustomersTopCustomersEmpty = false;
        TopCustomersState viewModelCustomersValue = null;
        boolean viewModelCustomersValue_IsLoading = false;
        boolean viewModelCustomersValue_NotLoading = false;
        boolean headerTextVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.customers
                    viewModelCustomers = viewModel.getCustomers();
                }


                // Registering slot 0 on each pass follows whichever LiveData the current view
                // model returns; a null view model passes null here.
                updateLiveDataRegistration(0, viewModelCustomers);


                if (viewModelCustomers != null) {
                    // read viewModel.customers.getValue()
                    viewModelCustomersValue = viewModelCustomers.getValue();
                }


                // A null state leaves loading false, which the next step then treats as not
                // loading.
                if (viewModelCustomersValue != null) {
                    // read viewModel.customers.getValue().isLoading
                    viewModelCustomersValue_IsLoading = viewModelCustomersValue.getLoading();
                }


                // read !viewModel.customers.getValue().isLoading
                viewModelCustomersValue_NotLoading = !viewModelCustomersValue_IsLoading;
            // 0x10 marks that the customer list has to be read
            if((dirtyFlags & 0x7L) != 0) {
                // Bit 0x10 is set only when not loading and gates the list read below. While
                // loading, the list is never touched and headerTextVisible stays false.
                if(viewModelCustomersValue_NotLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // A null list counts as size 0; for example, null or an empty list gives true, and a list
        // of 3 customers gives false.
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModelCustomersValue != null) {
                    // read viewModel.customers.getValue().getTopCustomers()
                    viewModelCustomersTopCustomers = viewModelCustomersValue.getTopCustomers();
                }


                // read (viewModel.customers.getValue().getTopCustomers().size()) <= (0)
                viewModelCustomersTopCustomersEmpty = (viewModelCustomersTopCustomers != null ? viewModelCustomersTopCustomers.size() : 0) <= 0;
        }
        // Header visibility is taken from the emptiness check only when not loading; otherwise it
        // keeps its default of false.
        if ((dirtyFlags & 0x7L) != 0 && viewModelCustomersValue_NotLoading) {
            headerTextVisible = viewModelCustomersTopCustomersEmpty;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // rootLayout receives the loading flag itself, while headerText receives the combined
            // not-loading-and-empty result.
            ExtensionsKt.setVisibleOrGone(this.rootLayout, viewModelCustomersValue_IsLoading);
            ExtensionsKt.setVisibleOrGone(this.headerText, headerTextVisible);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 4 redoes every view on the next pass because 4 lies inside mask 0x7.
            dirtyFlags = 4L;
        }
        requestRebind();
    }
}
