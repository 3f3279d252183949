/*
 * Binds the sort and filter layout, whose spinners and fragment container receive no bound values.
 * setVariable accepts id 21 and casts the value to ProductViewModel without storing it.
 * executeBindings only clears the dirty flags, so no view is updated from data. The flags let
 * hasPendingBindings report the initial or invalidated state until a pass runs.
 */
package com.callaTra.callaTra.catalogs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.callaTra.callaTra.R;

public class SortFilterBindingImpl extends SortFilterBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps ids to slots 1 to 3 of the 4-entry array; slot 0 is the outer layout.
        sViewsWithIds.put(R.id.spinner_frags, 1);
        sViewsWithIds.put(R.id.spinner_sort, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SortFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SortFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (21 == variableId) {
            // The cast throws ClassCastException for a value of another type. The result is not
            // kept, so a direct call that skips setVm leaves mVm unchanged.
            com.callaTra.callaTra.catalogs.product.state.ProductViewModel productViewModel = (com.callaTra.callaTra.catalogs.product.state.ProductViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does, and it ends the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x2 only marks a pending pass; that pass writes nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
