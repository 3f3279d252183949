/*
 * Drives the product list screen's loading and query views from the ProductViewModel's products
 * LiveData. setViewModel sets bit 0x2, a LiveData value change sets 0x1 through onFieldChange, and
 * the constructor and invalidateAll set 0x4. Any of these bits (mask 0x7) reruns the single update
 * in executeBindings. That update reads the current ProductListState, shows its query in a text
 * view kept only by this class, and passes the loading flag to both the container and the progress
 * indicator.
 */
package com.callaTra.callaTra.catalogs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.callaTra.callaTra.R;

public class ProductListBindingImpl extends ProductListBinding  {

    /**
     * Maps ids to slots 4 to 9 of the 10-entry array. Slots 0 to 3 hold the outer layout, the
     * container, the progress indicator and the query text view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search_product, 4);
        sViewsWithIds.put(R.id.nested_scroll_view, 5);
        sViewsWithIds.put(R.id.rv_product_list, 6);
        sViewsWithIds.put(R.id.fab_full_btn, 7);
        sViewsWithIds.put(R.id.fabAdd, 8);
        sViewsWithIds.put(R.id.fab_text, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the search query. It has no public field, so only this class writes to it.
     */
    private final android.widget.TextView mboundView3;
    private long mDirtyFlags = -1L;

    public ProductListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.progressindicator.ProgressIndicator) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.containerLayout.setTag(null);
        this.progressIndicator.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Setting 0x4 forces the first pass.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 27 is the view model; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (27 == variableId) {
            setViewModel((com.callaTra.callaTra.catalogs.product.state.ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.callaTra.callaTra.catalogs.product.state.ProductViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the products LiveData, the only observed field.
        if (localFieldId != 0) {
            return false;
        }
        LiveData<?> productsLiveData = (LiveData<?>) object;
        // a change of the whole live data value
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks a rebind so the next pass reads the new state's query and loading
                    // flag.
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProductsLiveDataStateQuery = null;
        boolean viewModelProductsLiveDataStateQueryNotNull = false;
        boolean viewModelProductsLiveDataStateLoading = false;
        com.callaTra.callaTra.catalogs.product.state.ProductListState viewModelProductsLiveDataState = null;
        com.callaTra.callaTra.catalogs.product.state.ProductViewModel viewModel = this.viewModel;
        LiveData<com.callaTra.callaTra.catalogs.product.state.ProductListState> viewModelProductsLiveData = null;

        // With a null view model, LiveData or state, the query stays null and loading stays false.
        // The query view and both loading views then all receive false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.productsLiveData
                    viewModelProductsLiveData = viewModel.getProductsLiveData();
                }
                // Registers the current LiveData in slot 0 in place of any earlier one, so after a
                // view model swap the old LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelProductsLiveData);



                if (viewModelProductsLiveData != null) {
                    // read viewModel.productsLiveData.state
                    viewModelProductsLiveDataState = viewModelProductsLiveData.getValue();
                }


                if (viewModelProductsLiveDataState != null) {
                    // read viewModel.productsLiveData.state.query
                    viewModelProductsLiveDataStateQuery = viewModelProductsLiveDataState.getQuery();
                    // read viewModel.productsLiveData.state.loading
                    viewModelProductsLiveDataStateLoading = viewModelProductsLiveDataState.isLoading();
                }
                // The query view is visible whenever a query exists, even an empty one.
                viewModelProductsLiveDataStateQueryNotNull = (viewModelProductsLiveDataStateQuery) != (null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.callaTra.callaTra.binding.ExtensionsKt.setVisibleOrGone(this.mboundView3, viewModelProductsLiveDataStateQueryNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelProductsLiveDataStateQuery);
            com.callaTra.callaTra.binding.ExtensionsKt.setVisibleOrGone(this.containerLayout, viewModelProductsLiveDataStateLoading);
            com.callaTra.callaTra.binding.ExtensionsKt.setVisibleOrGone(this.progressIndicator, viewModelProductsLiveDataStateLoading);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to the full-refresh bit, which covers every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
