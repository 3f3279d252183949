/*
 * Implements the category detail binding with androidx data binding. Setters and state changes
 * mark bits in mDirtyFlags and request a rebind; executeBindings later reads and clears those
 * bits. It then pushes the category name into the title, and the view model's loading flag into
 * the root layout and the progress indicator. Bit 1 marks a change of the observed state LiveData,
 * bit 2 a new category, bit 4 a new view model and bit 8 a full invalidation. The state LiveData
 * is watched as local field 0 and is registered again on each pass that touches the view model.
 */
package com.callaTra.callaTra.catalogs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.ProgressIndicator;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.binding.ExtensionsKt;
import com.callaTra.callaTra.catalogs.category.viewmodel.CategoryDetailViewModel;
import com.callaTra.callaTra.catalogs.category.viewmodel.CategoryScreenState;
import com.callaTra.callaTra.data.menu.model.Selection;

public class CategoryDetailBindingImpl extends CategoryDetailBinding {
    /**
     * Maps view ids to indexes in the array filled by mapBindings. The private constructor casts
     * each slot to the type the base constructor expects, so an index here and its cast there must
     * change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor then replaces this with 8, so the first pass runs
     * every binding.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.toolbar_cat_detail, 4);
        sViewsWithIds.put(R.id.iv_back_arrow, 5);
        sViewsWithIds.put(R.id.iv_options, 6);
        sViewsWithIds.put(R.id.iv_gst, 7);
        sViewsWithIds.put(R.id.tv_gst, 8);
        sViewsWithIds.put(R.id.tv_gst_label, 9);
        sViewsWithIds.put(R.id.guideline1, 10);
        sViewsWithIds.put(R.id.guideline2, 11);
        sViewsWithIds.put(R.id.iv_del, 12);
        sViewsWithIds.put(R.id.tv_delivery, 13);
        sViewsWithIds.put(R.id.tv_del_label, 14);
        sViewsWithIds.put(R.id.iv_pm, 15);
        sViewsWithIds.put(R.id.tv_payment_mode, 16);
        sViewsWithIds.put(R.id.tv_pm_label, 17);
        sViewsWithIds.put(R.id.tv_product_list, 18);
        sViewsWithIds.put(R.id.rv_product_list, 19);
        sViewsWithIds.put(R.id.unusedItems, 20);
    }

    public CategoryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size, one more than the highest index, 20, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private CategoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the state LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1, (Guideline) bindings[10], (Guideline) bindings[11], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[15], (ConstraintLayout) bindings[2], (ProgressIndicator) bindings[3], (RecyclerView) bindings[19], (ConstraintLayout) bindings[4], (TextView) bindings[1], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[18], (Group) bindings[20]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags on the views this binding writes to are cleared once they are mapped; the root then
        // keeps this binding under R.id.dataBinding.
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        this.progressIndicator.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 8 alone matches both masks 10 and 13 in executeBindings, so the first pass sets the
        // title and both visibilities.
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including a state change that has not been processed yet.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only ids 7 and 27 are accepted; any other id returns false and leaves both variables
        // unchanged. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (7 == variableId) {
            setCategory((Selection) variable);
        } else if (27 == variableId) {
            setViewModel((CategoryDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(@Nullable Selection Category) {
        this.category = Category;
        // The bit is set before notifyPropertyChanged and requestRebind, so the scheduled pass
        // sees it.
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CategoryDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is only in mask 13. A new view model therefore refreshes the loading
            // visibility and re-registers the LiveData, but leaves the title alone.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelState(LiveData viewModelState, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, sets bit 1 and returns true, which lets
        // the library schedule a rebind. Other ids return false and request nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String string = null;
        long dirtyFlags;
        // The flags are read and cleared under the lock. A bit that a setter sets after the clear
        // stays in place for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Selection Category2 = category;
        CategoryDetailViewModel ViewModel2 = viewModel;
        // Mask 10 is bits 2 and 8: the title updates on a new category or a full invalidation. A
        // null category leaves string null, which clears the title text.
        if ((dirtyFlags & 10) != 0) {
            if (Category2 != null) {
                string = Category2.getName();
            }
        }
        boolean viewModelStateIsLoading = false;
        LiveData<CategoryScreenState> viewModelState = null;
        CategoryScreenState viewModelStateGetValue = null;

        // Mask 13 is bits 1, 4 and 8. Re-registering slot 0 here moves the observer to a replaced
        // view model's LiveData, or drops it when the model is null. A missing model, LiveData or
        // value leaves loading false.
        if ((dirtyFlags & 13) != 0) {
            if (ViewModel2 != null) {
                viewModelState = ViewModel2.getState();
            }
            updateLiveDataRegistration(0, viewModelState);
            if (viewModelState != null) {
                viewModelStateGetValue = viewModelState.getValue();
            }
            if (viewModelStateGetValue != null) {
                viewModelStateIsLoading = viewModelStateGetValue.isLoading();
            }
        }


        if ((dirtyFlags & 13) != 0) {
            // Both views receive the same loading flag, so the root layout and the progress
            // indicator always switch together.
            ExtensionsKt.setVisibleOrGone(this.rootLayout, viewModelStateIsLoading);
            ExtensionsKt.setVisibleOrGone(this.progressIndicator, viewModelStateIsLoading);
        }
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.titleView, string);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets the flags to bit 8 alone, discarding other pending bits, because bit 8
            // already satisfies both masks.
            mDirtyFlags = 8;
        }
        requestRebind();
    }
}
