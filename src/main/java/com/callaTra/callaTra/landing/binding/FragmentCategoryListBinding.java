/*
 * Binds the category list dialog to an AddProductViewModel, showing its root constraint layout
 * only while the view model's state LiveData holds an active AddProductState. setViewModel and
 * LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings then copies and
 * clears those bits under the lock, registers the state LiveData as local field 0 and applies the
 * visibility. Bit 1 marks a state change, bit 2 a new view model and bit 4 a full invalidation.
 */
package com.callaTra.callaTra.landing.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.binding.ExtensionsKt;
import com.callaTra.callaTra.landing.onboarding.add_product.AddProductState;
import com.callaTra.callaTra.landing.onboarding.add_product.AddProductViewModel;
import com.google.android.material.progressindicator.ProgressIndicator;

public class FragmentCategoryListBinding extends CategoryListBindingBase {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Holds bindings[0], the root of the inflated view. The constraint layout kept in the base
     * class's mRoot is bindings[1].
     */
    private final ConstraintLayout mAddCategoryLayout;

    private long mDirtyFlags;

    static {
        // Each id maps to its slot in the nine-element array from mapBindings. Slots 0 and 1 are
        // not listed here.
        sViewsWithIds.put(R.id.tv_select_category, 2);
        sViewsWithIds.put(R.id.rv_categories, 3);
        sViewsWithIds.put(R.id.cl_add_category, 4);
        sViewsWithIds.put(R.id.tv_didnt_find_category, 5);
        sViewsWithIds.put(R.id.tv_add_new_category, 6);
        sViewsWithIds.put(R.id.view_add_category, 7);
        sViewsWithIds.put(R.id.progress_indicator, 8);
    }

    public FragmentCategoryListBinding(DataBindingComponent bindingComponent,
                                          View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentCategoryListBinding(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // A localFieldCount of 1 reserves the single observed field that executeBindings uses for
        // the state LiveData.
        super(bindingComponent, root, 1, (ConstraintLayout)bindings[4],  (ConstraintLayout)bindings[1], (ProgressIndicator) bindings[8], (RecyclerView) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[2], (View) bindings[7]);
        this.mDirtyFlags = -1L;
        this.mAddCategoryLayout = (ConstraintLayout) bindings[0];
        this.mAddCategoryLayout.setTag(null);
        this.mRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 makes the first executeBindings run even with no view model. In that case
            // setVisibleOrGone receives false.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 27 is also the id that setViewModel passes to notifyPropertyChanged. Any other id is
        // refused with false.
        if (27 == variableId) {
            setViewModel((AddProductViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes executeBindings reread the state LiveData from the new view model.
            this.mDirtyFlags = this.mDirtyFlags | 2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the state LiveData registered in executeBindings.
                return onChangeViewModelState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(LiveData state, int fieldId) {
        // Field id 0 means the LiveData value changed. Dirty bit 1 is set, and true asks the
        // framework to rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long localFieldsVar;
        LiveData<AddProductState> state;
        boolean stateValueIsActive;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a change that arrives during
            // this pass sets fresh bits for the next rebind instead of being lost.
            localFieldsVar = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddProductState stateValue;
        AddProductViewModel viewModel = this.mViewModel;
        // Any of bits 1, 2 or 4 triggers the update. For example, flags 2 after setViewModel give
        // changedFlags 2, which is nonzero.
        long changedFlags = localFieldsVar & 7L;
        stateValueIsActive = false;
        if ((changedFlags & 7L) != 0L) {
            if (viewModel != null) {
                state = viewModel.getState();
            } else {
                state = null;
            }
            // Passing null when there is no view model removes the registration of any earlier
            // LiveData in slot 0.
            updateLiveDataRegistration(0, state);
            stateValue = null;
            if (state != null) {
                stateValue = state.getValue();
            }
            // A null view model, a null LiveData or a null state value each leave the active flag
            // false.
            if (stateValue != null) {
                stateValueIsActive = stateValue.isActive();
            }
        }
        if ((changedFlags & 7L) != 0L) {
            ExtensionsKt.setVisibleOrGone(this.mRoot, stateValueIsActive);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
