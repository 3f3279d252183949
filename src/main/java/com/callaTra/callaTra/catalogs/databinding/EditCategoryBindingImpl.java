/*
 * Implements the edit category binding. A new view model or a change of its state LiveData marks
 * dirty bits. executeBindings then reads the current EditCategoryState to set the message text,
 * the message visibility and the progress layout visibility. Bit 1 marks a state change, bit 2 a
 * new view model and bit 4 a full invalidation. Bits 8 and 16 are only set within executeBindings,
 * to record whether the state was loading.
 */
package com.callaTra.callaTra.catalogs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.progressindicator.ProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.binding.ExtensionsKt;
import com.callaTra.callaTra.catalogs.category.viewmodel.EditCategoryState;
import com.callaTra.callaTra.catalogs.category.viewmodel.EditCategoryViewModel;
import com.callaTra.callaTra.core.utils.GlowEffectButton;

public class EditCategoryBindingImpl extends EditCategoryBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Not part of the base type; held here because executeBindings writes both its text and its
     * visibility.
     */
    @NonNull
    private final TextView messageView;

    static {
        sViewsWithIds.put(R.id.toolbar_edit_category, 3);
        sViewsWithIds.put(R.id.tv_edit_category, 4);
        sViewsWithIds.put(R.id.iv_back_arrow, 5);
        sViewsWithIds.put(R.id.edit_category_label, 6);
        sViewsWithIds.put(R.id.til_category_name, 7);
        sViewsWithIds.put(R.id.et_category_name, 8);
        sViewsWithIds.put(R.id.bt_save_changes, 9);
        sViewsWithIds.put(R.id.progress_indicator, 10);
    }

    public EditCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots. The binding writes the root at 0, the progress layout at 1 and the message
        // view at 2; the remaining slots come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private EditCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the state LiveData.
        super(bindingComponent, root, 1, (GlowEffectButton) bindings[9], (TextView) bindings[6], (TextInputEditText) bindings[8], (ImageView) bindings[5], (ConstraintLayout) bindings[1], (ProgressIndicator) bindings[10], (TextInputLayout) bindings[7], (ConstraintLayout) bindings[3], (TextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageView = (TextView) bindings[2];
        this.messageView.setTag(null);
        this.progress.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 is inside mask 7, so the first pass applies the whole state.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 27 sets the view model; any other id returns false and changes nothing.
        if (27 == variableId) {
            setViewModel((EditCategoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditCategoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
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
        // Only fieldId 0, a new LiveData value, sets bit 1 and returns true so that a rebind is
        // scheduled.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EditCategoryViewModel ViewModel2 = viewModel;
        String string = null;
        EditCategoryState viewModelStateGetValue = null;

        boolean VisibleVar = false;
        boolean viewModelStateIsLoading = false;
        // Mask 7 covers bits 1, 2 and 4, so every kind of change runs the same full pass.
        // Re-registering slot 0 follows a replaced view model. A null model, LiveData or value
        // leaves the message null and loading false.
        if ((dirtyFlags & 7) != 0) {
            LiveData<EditCategoryState> viewModelState = null;
            if (ViewModel2 != null) {
                viewModelState = ViewModel2.getState();
            }
            updateLiveDataRegistration(0, viewModelState);
            if (viewModelState != null) {
                viewModelStateGetValue = viewModelState.getValue();
            }
            if (viewModelStateGetValue != null) {
                string = viewModelStateGetValue.getMessage();
                viewModelStateIsLoading = viewModelStateGetValue.isLoading();
            }
            // Bit 16 records a loading state and bit 8 a non-loading one. Both bits live only in
            // the local copy and never reach mDirtyFlags.
            if ((dirtyFlags & 7) != 0) {
                if (viewModelStateIsLoading) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }

        // The message shows only while the state is loading and the message is non-null. Example:
        // loading with a message sets bit 16, so the view is visible; not loading sets bit 8, so
        // the view is hidden even when a message exists.
        boolean VisibleVar2 = (dirtyFlags & 16) != 0 && string != null;
        if ((dirtyFlags & 7) != 0 && viewModelStateIsLoading) {
            VisibleVar = VisibleVar2;
        }

        if ((dirtyFlags & 7) != 0) {
            // The text is set whatever the visibility, so a hidden view still holds the latest
            // message, or null.
            ExtensionsKt.setVisibleOrGone(this.messageView, VisibleVar);
            TextViewBindingAdapter.setText(this.messageView, string);
            // The progress layout follows the loading flag directly, with no dependency on the
            // message.
            ExtensionsKt.setVisibleOrGone(this.progress, viewModelStateIsLoading);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets the flags to bit 4 alone, discarding other pending bits, because bit 4
            // already triggers the full pass.
            mDirtyFlags = 4;
        }
        requestRebind();
    }
}
