/*
 * Binding for the add-category dialog layout, which has no variables and no observed fields.
 * Construction maps seven views, passes six of them to LandingBindingBase, stores this binding on
 * the root and requests a rebind. executeBindings has nothing to write and only clears the dirty
 * flags, so hasPendingBindings is true only between a rebind request and that clear.
 */
package com.callaTra.callaTra.landing.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.core.utils.GlowEffectButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DialogAddCategoryBinding extends LandingBindingBase {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout mRoot;

    private long mDirtyFlags;

    static {
        // The ids fill slots 1 to 6 of the seven-element array from mapBindings. Slot 0 is the
        // root layout.
        sViewsWithIds.put(R.id.tv_add_new_category, 1);
        sViewsWithIds.put(R.id.tv_category_name, 2);
        sViewsWithIds.put(R.id.til_category_name, 3);
        sViewsWithIds.put(R.id.edt_category_name, 4);
        sViewsWithIds.put(R.id.tv_unique_names, 5);
        sViewsWithIds.put(R.id.btn_add_category, 6);
    }

    public DialogAddCategoryBinding(DataBindingComponent bindingComponent,
                                       View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogAddCategoryBinding(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (GlowEffectButton) bindings[6], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where the library looks it up
        // for an already bound view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 marks the first pending bind. invalidateAll sets the same bit.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is answered true, and nothing is stored or rebound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        synchronized (this) {
            // Only clears the flags, because this binding evaluates no expressions.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
